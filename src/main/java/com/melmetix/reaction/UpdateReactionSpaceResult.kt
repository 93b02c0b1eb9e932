/*
 * Parses the response to a reaction space update in the same steps as
 * processReactionSpaceDetailResult, so the two functions must be edited together to stay
 * consistent. It logs first, then captures the target type, replaces an empty body, parses, and
 * maps errors.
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

/**
 * Same handling as the detail result: a successful body is parsed into a ReactionSpace, and every
 * failure throws a MelmeTixException.
 */
internal suspend fun processUpdateReactionSpaceResult(
    scope: CoroutineScope,
    networkResult: NetworkResult
): ReactionSpace? {
    // Runs before any branch, so results that end in a throw are logged as well.
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "processResultWitCustomException : $scope , network Result: $networkResult"
    }
    return when (networkResult) {
        is NetworkResult.Success -> {
            try {
                // Captures ReactionSpace? as a runtime Type through an anonymous TypeToken
                // subclass, which Gson uses as the parse target.
                val type: Type = object : TypeToken<ReactionSpace?>() {}.type
                // An empty body is parsed as an empty JSON object
                getGson().fromJson<ReactionSpace>(
                    if (networkResult.data.isEmpty()) "{}" else networkResult.data,
                    type
                )
            } catch (e: NullPointerException) {
                throw ChatComposeHelpers.toMelmeTixException(e, e)
            } catch (e: JsonParseException) {
                // Malformed JSON and type mismatches from Gson arrive as JsonParseException and go
                // through the serialization mapper.
                throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
            }
        }
        is NetworkResult.Error -> {
            when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    // When errorBody is null, the fixed message is used instead.
                    throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                }
                is NetworkResult.Error.NetworkError -> {
                    // Network and unknown errors pass their original exception to
                    // MelmeTixException.
                    throw MelmeTixException(networkResult.exception)
                }
                is NetworkResult.Error.UnknownError -> {
                    throw MelmeTixException(networkResult.exception)
                }
            }
        }
        else -> {
            // Covers NetworkResult subtypes outside Success and Error.
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
