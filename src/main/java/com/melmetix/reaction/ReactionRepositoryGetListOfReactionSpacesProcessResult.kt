/*
 * Parses the NetworkResult of a reaction-space listing call into a page of ReactionSpace items.
 * The result is logged, then a Success body goes through gson with a full generic type. Every
 * error subtype, and any result that is neither Success nor Error, is thrown as a
 * MelmeTixException. Null pointer and JSON parse failures during parsing are rethrown through
 * separate mappers.
 */
package com.melmetix.reaction

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.reactionRepositoryGetListOfReactionSpacesProcessResult(
    networkResult: NetworkResult
): PaginationResponse<ReactionSpace>? {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "processResultWitCustomException : $this , network Result: $networkResult"
    }
    return when (networkResult) {
        is NetworkResult.Success -> {
            try {
                val json = networkResult.data.ifEmpty { "{}" }
                // The anonymous TypeToken subclass keeps the ReactionSpace type argument at
                // runtime, so page items are built as ReactionSpace rather than generic maps.
                val type =
                    object : TypeToken<PaginationResponse<ReactionSpace>>() {}.type
                gson.fromJson<PaginationResponse<ReactionSpace>?>(json, type)
            } catch (npe: NullPointerException) {
                throw ChatComposeHelpers.toMelmeTixException(npe, npe)
            } catch (ise: JsonParseException) {
                // Only JsonParseException and its subclasses reach this mapper; other exceptions
                // propagate as they are.
                throw ChatSerializationExceptionMapper.toMelmeTixException(ise, ise)
            }
        }

        is NetworkResult.Error -> {
            when (networkResult) {
                is NetworkResult.Error.HttpError -> {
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
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
