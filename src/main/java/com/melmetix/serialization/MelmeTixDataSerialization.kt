/*
 * Turns NetworkResult values from the network client into Gson-parsed objects or thrown
 * MelmeTixException, and serializes objects to JSON. The generic processResultWitCustomException
 * does the parsing on Dispatchers.Default. processResult and processResultWithError are thin
 * wrappers that differ only in the error type E. The CoroutineScope overload is a UserQuest-only
 * variant that runs on the caller's dispatcher and hands parse failures to the chat exception
 * mappers.
 */
package com.melmetix.serialization

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.gamification.UserQuest
import com.melmetix.network.NetworkResult
import com.melmetix.utils.LogLevel
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.log
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Needs a CoroutineScope receiver, so callers invoke it inside a scope such as withContext. A
 * successful empty body yields a UserQuest whose fields Gson left unset.
 */
suspend fun CoroutineScope.processResultWitCustomException(networkResult: NetworkResult): UserQuest {
    log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : $this , network Result: $networkResult" }
    return when (networkResult) {
        is NetworkResult.Success -> {
            try {
                // An empty body is parsed as an empty JSON object
                gson
                    .fromJson<UserQuest>(networkResult.data.ifEmpty { "{}" }, object : TypeToken<UserQuest>() {}.type)
            } catch (nullPointerException: NullPointerException) {
                throw ChatComposeHelpers.toMelmeTixException(nullPointerException, nullPointerException)
            } catch (parseFailure: JsonParseException) {
                throw ChatSerializationExceptionMapper.toMelmeTixException(parseFailure, parseFailure)
            }
        }
        is NetworkResult.Error -> {
            // HttpError with a null errorBody falls back to a fixed message, while network and
            // unknown errors wrap their underlying exception.
            when (networkResult) {
                is NetworkResult.Error.HttpError -> throw MelmeTixException(
                        networkResult.errorBody ?: "Some Error has Occurred"
                )
                is NetworkResult.Error.NetworkError -> throw MelmeTixException(networkResult.exception)
                is NetworkResult.Error.UnknownError -> throw MelmeTixException(networkResult.exception)
            }
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}

/**
 * Fixes E to MelmeTixException, so an HttpError always throws with the raw error body rather than
 * parsing it.
 */
suspend inline fun <reified R> NetworkResult.processResult(): R {
    log(NetworkResult::class.java, LogLevel.Debug){"Process Result: $this" }
    return processResultWitCustomException<R, MelmeTixException>(this)
}

/**
 * Every branch either returns R or throws. Gson and null-body failures are wrapped with their
 * message and cause kept, so callers only need to catch MelmeTixException for those.
 */
suspend inline fun <reified R, reified E : Throwable> processResultWitCustomException(networkResult: NetworkResult ): R =
    withContext(Dispatchers.Default) {
        log(CoroutineScope::class.java, LogLevel.Debug){"processResultWitCustomException : $this , network Result: $networkResult" }
        when (val result = networkResult) {
            is NetworkResult.Success -> {
                try {
                    // Reads data first so a null body fails here with NullPointerException, which
                    // is rethrown as MelmeTixException.
                    result.data.length
                    // The anonymous TypeToken keeps R's full generic type, such as a List of a
                    // class, so Gson does not parse into an erased type. An empty body is parsed
                    // as an empty JSON object.
                    gson.fromJson<R>(result.data.ifEmpty { "{}" }, object : TypeToken<R>() {}.type)
                } catch (e: NullPointerException) {
                    throw MelmeTixException(e.message, e)
                } catch (e: JsonParseException) {
                    throw MelmeTixException(e.message, e)
                }
            }
            is NetworkResult.Error -> {
                when (result) {
                    is NetworkResult.Error.HttpError -> {
                        // A plain MelmeTixException carries the raw error body; other types are parsed from it
                        if (E::class.java == MelmeTixException::class.java) {
                            throw MelmeTixException(result.errorBody ?: "Some Error has Occurred")
                        }
                        // For any other E, the error body is parsed into E and thrown. Gson
                        // returns null for a null or empty body, which the elvis operator turns
                        // into a generic MelmeTixException.
                        throw gson.fromJson(result.errorBody, E::class.java)
                            ?: MelmeTixException("Some Error has Occurred")
                    }
                    is NetworkResult.Error.NetworkError -> {
                        // The original exception is kept so connection failures can be told apart
                        // from HTTP errors.
                        throw MelmeTixException(result.exception)
                    }
                    is NetworkResult.Error.UnknownError -> {
                        throw MelmeTixException(result.exception)
                    }
                }
            }
            else -> throw MelmeTixException("Unknown Error has occurred")
        }
    }

/**
 * Same as processResult, except the caller picks E, e.g. processResultWithError<UserQuest,
 * SomeError>() parses an HTTP error body into SomeError and throws it.
 */
suspend inline fun <reified R, reified E : Throwable> NetworkResult.processResultWithError() : R {
    return processResultWitCustomException<R, E>(this)
}

/**
 * supportNull picks the serializer that writes null fields; any failure is rethrown as
 * MelmeTixException.
 */
fun Any.toJsonString(supportNull: Boolean = false): String {
    // NullPointerException, JsonParseException and any other Exception are all wrapped the same
    // way, so callers see only MelmeTixException.
    try{
        // The receiver's toString runs for this log message only if the lambda is evaluated at
        // debug level.
        log(Any::class.java, LogLevel.Debug){ "toJson String :$this"  }
        return if(supportNull) gsonWithNullSupport.toJson(this) else gson.toJson(this)
    }catch(e : NullPointerException){
        throw MelmeTixException(e)
    }catch (e : JsonParseException){
        throw MelmeTixException(e)
    } catch (e: Exception) {
        throw MelmeTixException(e)
    }
}
