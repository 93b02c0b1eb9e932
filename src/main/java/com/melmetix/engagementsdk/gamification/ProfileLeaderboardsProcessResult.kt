/*
 * Turns a NetworkResult into a PaginationResponse of LeaderBoardEntry, or throws. It runs as a
 * CoroutineScope extension and decodes success bodies with getGson() and a TypeToken. Each error
 * variant, plus any unrecognised result type, is converted into MelmeTixException.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonParseException

/**
 * Decodes one page of LeaderBoardEntry items for the profile's leaderboards. Failures surface as
 * MelmeTixException.
 */
internal fun CoroutineScope.processProfileLeaderboards(networkResult: NetworkResult): PaginationResponse<LeaderBoardEntry> {
    log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : ${this} , network Result: ${networkResult}" }
    when (networkResult) {
        is NetworkResult.Success -> try {
            // Substituting "{}" for an empty body means a blank response still yields a page
            // object, with its fields unset.
            val result = networkResult.data.ifEmpty { "{}" }
            // Capturing the full generic type through TypeToken lets Gson build LeaderBoardEntry
            // items instead of generic maps.
            val type = object : TypeToken<PaginationResponse<LeaderBoardEntry>>() {}.type
            return getGson().fromJson<PaginationResponse<LeaderBoardEntry>>(result, type)
        } catch (e: NullPointerException) {
            // NullPointerException goes to ChatComposeHelpers and JsonParseException to
            // ChatSerializationExceptionMapper; every other exception propagates as thrown.
            throw ChatComposeHelpers.toMelmeTixException(e, e)
        } catch (ex: JsonParseException) {
            throw ChatSerializationExceptionMapper.toMelmeTixException(ex, ex)
        }

        is NetworkResult.Error -> throw when (networkResult) {
            is NetworkResult.Error.HttpError -> {
                // A null error body is replaced by a fixed message.
                MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            }

            is NetworkResult.Error.NetworkError -> {
                // Network and unknown errors keep their cause by wrapping the original exception.
                MelmeTixException(networkResult.exception)
            }

            is NetworkResult.Error.UnknownError -> {
                MelmeTixException(networkResult.exception)
            }
        }

        else -> throw MelmeTixException("Unknown Error has occurred")
    }

}
