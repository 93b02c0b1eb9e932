/*
 * Turns a NetworkResult into a VoteApiResponse or throws a MelmeTixException. The input is logged
 * first. Gson parse failures are rethrown through mapper helpers. The receiver scope is used only
 * in the debug log text.
 */
package com.melmetix.engagementsdk.widget.services.network

import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.core.data.models.VoteApiResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonParseException

// Parses a successful result into a VoteApiResponse; error results become MelmeTixException.
internal suspend fun CoroutineScope.processResultWitCustomException(networkResult: NetworkResult): VoteApiResponse {
    // The message is passed as a function object that captures the scope and result.
    log(CoroutineScope::class.java, LogLevel.Debug, ProcessResultWithCustomExceptionLog(this, networkResult))

    return when (networkResult) {
        is NetworkResult.Success -> {
            try {
                // An empty body is parsed as "{}", so Gson builds an object instead of returning
                // null for empty input.
                networkResult.data.ifEmpty { "{}" }.run {
                    gson.fromJson<VoteApiResponse>(this, VoteApiResponseTypeToken().type)
                }
            } catch (e: NullPointerException) {
                // Both catches hand the same exception as both arguments to their mapper.
                throw ChatComposeHelpers.toMelmeTixException(e, e)
            } catch (e: JsonParseException) {
                throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
            }
        }
        is NetworkResult.Error -> {
            when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    // If errorBody is null, the HttpError still gets a fixed fallback message.
                    throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                }
                is NetworkResult.Error.NetworkError -> throw MelmeTixException(networkResult.exception)
                is NetworkResult.Error.UnknownError -> throw MelmeTixException(networkResult.exception)
            }
        }
        else -> {
            // Any result that is neither Success nor Error ends here with a generic message.
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
