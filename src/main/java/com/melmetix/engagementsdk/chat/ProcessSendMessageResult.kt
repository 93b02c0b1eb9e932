/*
 * Converts the NetworkResult of sending a chat message into an ImageResource. A success body is
 * parsed with the shared gson instance, and every failure outcome is thrown as a
 * MelmeTixException. Parse errors are routed to one of two mappers, chosen by exception type.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.chat.data.remote.ImageResource
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

/**
 * The scope receiver is used only in the debug log text.
 */
private suspend fun CoroutineScope.sendMessageProcessResult(result: NetworkResult): ImageResource {
    log(CoroutineScope::class.java, LogLevel.Debug) { "$this Received $result" }
    return when (result) {
        is NetworkResult.Success -> {
            // Without the fallback, gson returns null for an empty string, and a non-null
            // ImageResource return type cannot hold that.
            try {
                // an empty body is parsed as an empty JSON object
                gson.fromJson<ImageResource>(
                    result.data.ifEmpty { "{}" },
                    object : TypeToken<ImageResource>() {}.type
                )
            } catch (e: NullPointerException) {
                // The same exception is passed as both arguments to the mapper.
                throw ChatComposeHelpers.toMelmeTixException(e, e)
            } catch (e: JsonSyntaxException) {
                throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
            }
        }
        is NetworkResult.Error -> {
            // If errorBody is null, HttpError falls back to a fixed message.
            when (result) {
                is NetworkResult.Error.HttpError -> {
                    // in case of some error that is handled by the server and returned back with status code
                    throw MelmeTixException(result.errorBody ?: "Some Error has Occurred")
                }
                is NetworkResult.Error.NetworkError -> {
                    throw MelmeTixException(result.exception)
                }
                is NetworkResult.Error.UnknownError -> {
                    throw MelmeTixException(result.exception)
                }
            }
        }
        else -> {
            // Reached only by a NetworkResult that is neither Success nor Error.
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
