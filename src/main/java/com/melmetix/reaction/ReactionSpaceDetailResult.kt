/*
 * Turns the result of a reaction space detail request into a parsed ReactionSpace or an exception.
 * A successful body is read by Gson as a ReactionSpace, and parse failures go through the chat
 * exception mappers. Each error subtype becomes a MelmeTixException built from its error body or
 * exception, so a caller either gets a value or catches a throw.
 */
package com.melmetix.reaction

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope

internal suspend fun processReactionSpaceDetailResult(
    scope: CoroutineScope,
    networkResult: NetworkResult
): ReactionSpace? {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "processResultWitCustomException : $scope , network Result: $networkResult"
    }
    return when (networkResult) {
        is NetworkResult.Success -> {
            try {
                // The anonymous TypeToken subclass keeps the generic type ReactionSpace? at
                // runtime, which Gson needs as the target type.
                val type: Type = object : TypeToken<ReactionSpace?>() {}.type
                // An empty body is parsed as an empty JSON object
                getGson().fromJson<ReactionSpace>(
                    if (networkResult.data.isEmpty()) "{}" else networkResult.data,
                    type
                )
            } catch (e: NullPointerException) {
                // NullPointerException and JsonParseException go to different mappers, and both
                // mapped exceptions are thrown rather than returned.
                throw ChatComposeHelpers.toMelmeTixException(e, e)
            } catch (e: JsonParseException) {
                throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
            }
        }
        is NetworkResult.Error -> {
            when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    // An HTTP error with no body still throws, using the fixed fallback message.
                    throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                }
                is NetworkResult.Error.NetworkError -> {
                    throw MelmeTixException(networkResult.exception)
                }
                is NetworkResult.Error.UnknownError -> {
                    throw MelmeTixException(networkResult.exception)
                }
            }
        }
        else -> {
            // Reached for any NetworkResult that is neither Success nor Error.
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
