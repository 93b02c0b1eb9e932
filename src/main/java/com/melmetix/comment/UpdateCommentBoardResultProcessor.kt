/*
 * Turns the NetworkResult of a comment-board update into the updated CommentBoard. The result is
 * fixed at construction. Invoke is a CoroutineScope extension, so it is called with a scope as
 * receiver. A Success body is decoded with the shared gson instance, parse failures are mapped to
 * MelmeTixException, and every error variant throws, so callers see either a board or an
 * exception.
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
import com.melmetix.utils.log
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope

internal class UpdateCommentBoardResultProcessor(private val networkResult: NetworkResult) {
    /**
     * The scope receiver only shows up in the debug log below as $this.
     */
    suspend operator fun CoroutineScope.invoke(): CommentBoard {
        log(CoroutineScope::class.java, LogLevel.Debug) {
            "processResultWitCustomException : $this , network Result: $networkResult"
        }
        // NetworkError and UnknownError pass their exception into MelmeTixException. HttpError
        // uses its error body, or a generic message when the body is null. Any result outside
        // these types reaches the else branch.
        return when (networkResult) {
            is NetworkResult.Success -> try {
                // Using "{}" for an empty body stops Gson from returning null, which it does for
                // empty input, so an empty success response still yields a CommentBoard.
                val data = networkResult.data
                // An empty body is parsed as an empty JSON object
                gson.fromJson<CommentBoard>(
                    if (data.isEmpty()) "{}" else data,
                    object : TypeToken<CommentBoard>() {}.type
                )
            } catch (e: NullPointerException) {
                // Parsing failures are mapped: a NullPointerException goes through wrapError and a
                // JsonParseException through the serialization mapper.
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
