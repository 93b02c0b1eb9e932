/*
 * Turns the result of a delete-current-profile request into a MelmeTixEmptyResponse or throws. The
 * body is parsed only to confirm success, and an empty body is replaced by "{}" so that Gson still
 * returns an object. HTTP, network and unknown errors, and any other kind of result, each end in a
 * thrown MelmeTixException.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.processDeleteCurrentProfileResult(networkResult: NetworkResult): MelmeTixEmptyResponse {
    // this is the CoroutineScope receiver, so the log line includes the calling scope.
    log(LogLevel.Debug) { "processResultWitCustomException : ${this} , network Result: $networkResult" }
    return if (networkResult is NetworkResult.Success) {
        try {
            val dataBody = networkResult.data
            // A delete reply often has no body, and "{}" turns it into an empty response object
            // instead of a null one.
            val actualData = dataBody.ifEmpty { "{}" }
            // The TypeToken subclass carries the MelmeTixEmptyResponse type to Gson.
            gson.fromJson<MelmeTixEmptyResponse>(actualData, object : TypeToken<MelmeTixEmptyResponse>() {}.type)
        } catch (e: NullPointerException) {
            // Parse failures surface as MelmeTixException, like the network errors below.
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
