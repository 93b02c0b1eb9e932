/*
 * Maps the network result of a chat room invitation request to a ChatRoomInvitation, and throws a
 * MelmeTixException otherwise. It follows the same flow as the other process-result functions: a
 * debug log, a parse on success and a throw on error. The success data is deserialized with the
 * shared gson instance, and each type of parsing failure is converted by its own mapper.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.publicapis.ChatRoomInvitation
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonParseException

/**
 * Processes the network result of the chat room invitation request
 * @param networkResult the network result to process
 * @return ChatRoomInvitation object
 * @throws MelmeTixException if any error occurs
 */

internal suspend fun CoroutineScope.sendInviteProcessResult(networkResult: NetworkResult): ChatRoomInvitation {
    // Logs the scope and the result before branching, so failed requests are recorded as well.
    log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : $this , network Result: $networkResult" }
    return when (networkResult) {
        is NetworkResult.Success -> {
            try {
                // If data is empty the parser sees "{}", so an empty success still returns an
                // invitation object.
                gson.fromJson<ChatRoomInvitation>(
                    networkResult.data.ifEmpty { "{}" },
                    object : TypeToken<ChatRoomInvitation>() {}.type,
                )
            } catch (e: NullPointerException) {
                throw ChatComposeHelpers.toMelmeTixException(e, e)
            } catch (e: JsonParseException) {
                // Malformed JSON surfaces as a JsonParseException and is converted here, while
                // ChatComposeHelpers handles only the NullPointerException case.
                throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
            }
        }

        is NetworkResult.Error -> {
            // No error branch returns; each wraps its message or exception in MelmeTixException.
            when (networkResult) {
                is NetworkResult.Error.HttpError -> throw MelmeTixException(
                    networkResult.errorBody
                        ?: "Some Error has Occurred",
                )

                is NetworkResult.Error.NetworkError -> throw MelmeTixException(
                    networkResult
                        .exception,
                )

                is NetworkResult.Error.UnknownError -> {
                    throw MelmeTixException(networkResult.exception)
                }
            }
        }

        else -> {
            // Any result that is neither Success nor Error throws with a fixed message.
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
