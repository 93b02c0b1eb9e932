package com.melmetix.serialization

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatNullPointerExceptionMapper
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.gamification.UserQuest
import com.melmetix.network.NetworkResult
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import jsonparser.JsonParseFailure
import kotlinx.coroutines.CoroutineScope

/**
 * Turns a network result into a UserQuest. Every error branch throws, so a returned value always
 * comes from a successful parse.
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
                // Parse failures are rethrown through the chat exception mappers rather than raw,
                // with the caught exception passed as both arguments.
                throw ChatNullPointerExceptionMapper.toMelmeTixException(nullPointerException, nullPointerException)
            } catch (parseFailure: JsonParseFailure) {
                throw ChatSerializationExceptionMapper.toMelmeTixException(parseFailure, parseFailure)
            }
        }
        is NetworkResult.Error -> {
            // An HttpError without a body gets a generic message. Network and unknown errors wrap
            // the original exception.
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
