/*
 * Turns the NetworkResult of a comment-board list request into a PaginationResponse of
 * CommentBoard. The result is fixed at construction. Invoke is a CoroutineScope extension, so it
 * must be called with a scope as receiver. Success bodies are parsed with the shared gson
 * instance, parse failures become MelmeTixException through the chat repository mappers, and error
 * results throw.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.comment.models.CommentBoard
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope

internal class GetCommentBoardsResultProcessor(private val networkResult: NetworkResult) {
    /**
     * The scope receiver is used only in the debug log line, where $this prints it.
     */
    suspend operator fun CoroutineScope.invoke(): PaginationResponse<CommentBoard> {
        log(CoroutineScope::class.java, LogLevel.Debug) {
            "processResultWitCustomException : $this , network Result: $networkResult"
        }
        // Success and three Error subtypes are handled. An HttpError without a body throws a fixed
        // generic message, and any other result type reaches the else branch.
        return when (networkResult) {
            is NetworkResult.Success -> try {
                // The anonymous TypeToken keeps the CommentBoard type argument, so Gson decodes
                // the page items as boards.
                val data = networkResult.data
                // An empty body is parsed as an empty JSON object
                gson.fromJson<PaginationResponse<CommentBoard>>(
                    if (data.isEmpty()) "{}" else data,
                    object : TypeToken<PaginationResponse<CommentBoard>>() {}.type
                )
            } catch (e: NullPointerException) {
                throw ChatComposeHelpers.toMelmeTixException(e, e)
            } catch (e: JsonParseException) {
                throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
            }
            is NetworkResult.Error -> when (networkResult) {
                is NetworkResult.Error.HttpError ->
                    throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                is NetworkResult.Error.NetworkError ->
                    throw MelmeTixException(networkResult.exception)
                is NetworkResult.Error.UnknownError ->
                    throw MelmeTixException(networkResult.exception)
            }
            else -> throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
