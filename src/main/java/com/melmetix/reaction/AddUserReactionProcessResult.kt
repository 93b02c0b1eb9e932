/*
 * Turns a NetworkResult into either a value of the caller's type T or a thrown exception. A
 * success body is parsed with Gson into T, and each error variant becomes a MelmeTixException
 * carrying the error body or the underlying exception.
 */
package com.melmetix.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonParseException

/**
 * The reified T lets the TypeToken below keep the caller's full generic type, such as
 * List<String>, at each call site.
 */
internal suspend inline fun <reified T> CoroutineScope.addUserReactionProcessResult(networkResult: NetworkResult
): T {
    // Both debug lines run before any branching, so every result is logged, failed or not.
    log(CoroutineScope::class.java, LogLevel.Debug, AddUserReactionProcessResultMessage(networkResult))
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "processResultWitCustomException : $this , network Result: $networkResult"
    }

    return when (networkResult) {
        is NetworkResult.Success -> {
            try {
                // An empty body is parsed as an empty JSON object
                val data = networkResult.data.ifEmpty { "{}" }
                getGson().fromJson<T>(data, object : TypeToken<T>() {}.type)
            } catch (npe: NullPointerException) {
                // A null pointer raised while Gson builds T goes through the ChatComposeHelpers
                // mapper rather than escaping raw.
                throw ChatComposeHelpers.toMelmeTixException(npe, npe)
            } catch (e: JsonParseException) {
                // Malformed or mismatched JSON is mapped by the separate serialization mapper.
                throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
            }
        }
        is NetworkResult.Error -> when (networkResult) {
            is NetworkResult.Error.HttpError -> {
                // A null error body falls back to a fixed message.
                throw MelmeTixException(
                    networkResult.errorBody ?: "Some Error has Occurred"
                )
            }
            is NetworkResult.Error.NetworkError -> {
                // The exception itself is passed on rather than only its message.
                throw MelmeTixException(networkResult.exception)
            }
            is NetworkResult.Error.UnknownError -> {
                throw MelmeTixException(networkResult.exception)
            }
        }
        else -> {
            // This branch is taken for any NetworkResult that is neither Success nor Error.
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
