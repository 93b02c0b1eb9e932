/*
 * Turns the NetworkResult for a ban list into a PaginationResponse<CommentBoardBanDetails> on
 * Dispatchers.Default, and throws a MelmeTixException for every failure. The steps mirror the
 * single-ban fetch. Gson parses success bodies, parse failures go through one of two mappers, and
 * each error variant is wrapped with its body, its exception or a fixed message. Because the
 * function is private at top level, only code in this file can call it.
 */
package com.melmetix.comment

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.comment.models.CommentBoardBanDetails
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Parses a paginated list of comment board bans on Dispatchers.Default. Every non-success result
 * is thrown as a MelmeTixException.
 */
private suspend fun processResultWitCustomException(networkResult: NetworkResult): PaginationResponse<CommentBoardBanDetails> = withContext(Dispatchers.Default) {
    log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : $this , network Result: $networkResult" }
    return@withContext when (networkResult) {
        /**
         * An empty body of a [NetworkResult.Success] is parsed as an empty JSON object.
         */
        is NetworkResult.Success -> try {
            // The TypeToken keeps the generic element type, so Gson builds CommentBoardBanDetails
            // items instead of untyped maps.
            getGson().fromJson<PaginationResponse<CommentBoardBanDetails>>(networkResult.data.ifEmpty { "{}" }, object : TypeToken<PaginationResponse<CommentBoardBanDetails>>() {}.type)
        } catch (e: NullPointerException) {
            throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
        } catch (e: JsonParseException) {
            throw ChatComposeHelpers.toMelmeTixException(e, e)
        }
        is NetworkResult.Error.HttpError -> {
            // A null error body falls back to a fixed message, so this exception always carries
            // text.
            throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
        }
        is NetworkResult.Error.NetworkError -> {
            throw MelmeTixException(networkResult.exception)
        }
        is NetworkResult.Error.UnknownError -> throw MelmeTixException(networkResult.exception)
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
