/*
 * Converts a NetworkResult into a Comment or throws. A Success body is decoded into a Comment with
 * the shared Gson instance. Decoding failures go to one of two mapper objects, chosen by exception
 * type. Each Error subtype becomes a MelmeTixException built from the HTTP error body or the
 * wrapped exception. Because it is a suspend extension on CoroutineScope, it can only run inside a
 * coroutine, and the scope appears in the debug log.
 */
package com.melmetix.comment

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.comment.models.Comment
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

/**
 * Maps a network result to a Comment; every failure is thrown as a MelmeTixException.
 */
private suspend fun CoroutineScope.processResultWitCustomException(networkResult: NetworkResult): Comment {
    log(LogLevel.Debug) { "processResultWitCustomException : $this , network Result: $networkResult" }
    return when (networkResult) {
        is NetworkResult.Success -> {
            try {
                // An empty body becomes "{}" because Gson returns null for empty input, while "{}"
                // still yields a Comment instance.
                val data =
                    if (networkResult.data.isEmpty()) "{}" else networkResult.data
                return getGson().fromJson(data, object : TypeToken<Comment>() {}.type)
            } catch (th: NullPointerException) {
                throw ChatComposeHelpers.toMelmeTixException(th, th)
            } catch (th: JsonParseException) {
                throw ChatSerializationExceptionMapper.toMelmeTixException(th, th)
            }
        }

        is NetworkResult.Error -> when (networkResult) {
            is NetworkResult.Error.HttpError -> {
                // A null error body falls back to a fixed message.
                throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            }

            is NetworkResult.Error.NetworkError -> {
                throw MelmeTixException(networkResult.exception)
            }

            is NetworkResult.Error.UnknownError -> {
                throw MelmeTixException(networkResult.exception)
            }
        }

        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
