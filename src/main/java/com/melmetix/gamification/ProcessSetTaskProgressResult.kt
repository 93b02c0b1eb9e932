/*
 * Maps the result of a set-task-progress call to a ProgressResponse. The success body is parsed by
 * the shared Gson instance against a ProgressResponse TypeToken. Each parse failure is routed to a
 * mapper chosen by exception type, and every error variant is rethrown as MelmeTixException, so
 * callers receive either the parsed value or that exception.
 */
package com.melmetix.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.gamification.ProgressResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonParseException

/**
 * Turns a set-progress network result into a ProgressResponse, or throws MelmeTixException for any
 * error.
 */
internal suspend fun CoroutineScope.processSetTaskProgressResult(networkResult: NetworkResult): ProgressResponse {
    // The receiver scope and the raw result are logged before branching, so error outcomes are
    // recorded too.
    log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : $this , network Result: $networkResult" }
    return when (networkResult) {
        is NetworkResult.Success -> {
            try {
                // Substituting "{}" for an empty body makes Gson return an empty object rather
                // than null.
                return gson.fromJson(
                    networkResult.data.ifEmpty { "{}" },
                    object : TypeToken<ProgressResponse>() {}.type
                )
            } catch (npe: NullPointerException) {
                // Parse failures are mapped to MelmeTixException using the caught exception for
                // both arguments.
                throw (ChatComposeHelpers.toMelmeTixException(npe, npe))
            } catch (cce: JsonParseException) {
                throw ChatSerializationExceptionMapper.toMelmeTixException(cce, cce)
            }
        }

        is NetworkResult.Error ->
            when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    // The server's error body becomes the message; the fixed text is used only
                    // when it is null.
                    throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                }

                is NetworkResult.Error.NetworkError -> {
                    // The underlying exception is kept inside MelmeTixException.
                    throw MelmeTixException(networkResult.exception)
                }

                is NetworkResult.Error.UnknownError -> {
                    throw MelmeTixException(networkResult.exception)
                }

            }

        else -> {
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
