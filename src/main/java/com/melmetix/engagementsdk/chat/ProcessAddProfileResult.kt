/*
 * Turns the result of an add-profile request into a ChatRoomMembership or throws. A Success body
 * is parsed with the shared Gson instance, and an empty body is replaced by "{}" first. HTTP,
 * network and unknown errors, as well as a result of any other kind, each end in a thrown
 * MelmeTixException. The function never returns null.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.engagementsdk.chat.data.remote.ChatRoomMembership
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.processAddProfileResult(networkResult: NetworkResult): ChatRoomMembership {
    // this is the CoroutineScope receiver, so the log line includes the calling scope.
    log(LogLevel.Debug) { "processResultWitCustomException : ${this} , network Result: $networkResult" }
    return if (networkResult is NetworkResult.Success) {
        try {
            val dataBody = networkResult.data
            // With "{}" in place of an empty body, Gson builds a membership with default fields
            // instead of returning null.
            val actualData = dataBody.ifEmpty { "{}" }
            // The TypeToken subclass carries the ChatRoomMembership type to Gson.
            gson.fromJson<ChatRoomMembership>(actualData, object : TypeToken<ChatRoomMembership>() {}.type)
        } catch (e: NullPointerException) {
            // Parse failures are rethrown as MelmeTixException, so callers catch one exception
            // type.
            throw ChatComposeHelpers.toMelmeTixException(e, e)
        } catch (e: JsonParseException) {
            // Malformed JSON goes through the serialization mapper, with the parser exception
            // passed in both arguments.
            throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
        }
    } else if (networkResult is NetworkResult.Error) {
        when (networkResult) {
            is NetworkResult.Error.HttpError -> {
                // Without an error body, the thrown message is a generic fallback.
                throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            }

            is NetworkResult.Error.NetworkError -> {
                // Network and unknown errors hand their underlying exception to MelmeTixException.
                throw MelmeTixException(networkResult.exception)
            }

            is NetworkResult.Error.UnknownError -> {
                throw MelmeTixException(networkResult.exception)
            }
        }
    } else {
        // Only a result that is neither Success nor Error reaches this branch.
        throw MelmeTixException("Unknown Error has occurred")
    }
}
