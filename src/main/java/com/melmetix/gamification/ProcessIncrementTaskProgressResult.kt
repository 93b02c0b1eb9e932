/*
 * Turns the result of an increment-task-progress call into a ProgressResponse or throws. A Success
 * body is parsed with the shared Gson instance. A parse failure goes to one of two mappers,
 * depending on the exception type. Each error variant becomes a MelmeTixException, so callers get
 * either the parsed value or that exception.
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
 * Parses a successful result into a ProgressResponse; HTTP, network and unknown errors are all
 * thrown as MelmeTixException.
 */
internal suspend fun CoroutineScope.processIncrementTaskProgressResult(networkResult: NetworkResult): ProgressResponse {
    log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : $this , network Result: $networkResult" }
    return when (networkResult) {
        is NetworkResult.Success -> {
            try {
                // An empty body is swapped for "{}" so Gson builds an empty ProgressResponse
                // instead of returning null for empty input.
                return gson.fromJson(
                    networkResult.data.ifEmpty { "{}" },
                    object : TypeToken<ProgressResponse>() {}.type
                )
            } catch (npe: NullPointerException) {
                // The same exception is passed as both arguments when mapping to
                // MelmeTixException.
                throw (ChatComposeHelpers.toMelmeTixException(npe, npe))
            } catch (cce: JsonParseException) {
                // Gson's JsonSyntaxException for malformed JSON extends JsonParseException, so it
                // is mapped here.
                throw ChatSerializationExceptionMapper.toMelmeTixException(cce, cce)
            }
        }

        is NetworkResult.Error ->
            when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    // Only a null errorBody gets the fixed text; an empty one stays an empty
                    // message.
                    throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                }

                is NetworkResult.Error.NetworkError -> {
                    // Network and unknown errors both keep the original exception inside
                    // MelmeTixException.
                    throw MelmeTixException(networkResult.exception)
                }

                is NetworkResult.Error.UnknownError -> {
                    throw MelmeTixException(networkResult.exception)
                }

            }

        else -> {
            // Results that are neither Success nor Error get this generic message.
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
