/*
 * Turns a NetworkResult into a PaginationResponse of LeaderBoardEntry values. A Success body is
 * parsed with Gson, and every error path, including parse failures, ends in a thrown
 * MelmeTixException.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal fun processProfileLeaderboardResult(
    scope: CoroutineScope,
    networkResult: NetworkResult,
): PaginationResponse<LeaderBoardEntry> {
    // Logs the scope and the raw result at debug level before any parsing, so a failure can be
    // matched to its input.
    log(CoroutineScope::class.java, LogLevel.Debug) { "$scope: $networkResult" }
    with(networkResult) {
        // Error subtypes are handled in the nested when, and any other result kind reaches the
        // else branch and throws.
        return when (this) {
            is NetworkResult.Success -> {
                try {
                    // An empty body is parsed as an empty JSON object
                    gson.fromJson<PaginationResponse<LeaderBoardEntry>>(
                        data.ifEmpty { "{}" },
                        object : TypeToken<PaginationResponse<LeaderBoardEntry>>() {}.type
                    )
                } catch (e: NullPointerException) {
                    // A NullPointerException raised while parsing is converted, with the same
                    // exception passed as both arguments.
                    throw ChatComposeHelpers.toMelmeTixException(e, e)
                } catch (e: JsonParseException) {
                    // Malformed JSON is mapped to a MelmeTixException by the chat serialization
                    // mapper.
                    throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
                }
            }
            is NetworkResult.Error -> when (this) {
                is NetworkResult.Error.HttpError -> throw MelmeTixException(errorBody ?: "Some Error has Occurred")
                is NetworkResult.Error.NetworkError -> throw MelmeTixException(exception)
                is NetworkResult.Error.UnknownError -> throw MelmeTixException(exception)
            }
            else -> throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
