/*
 * Turns the NetworkResult of a comment-board update into a CommentBoard or a MelmeTixException.
 * Each error variant becomes an exception, and a success body is parsed with Gson. process is an
 * extension on CoroutineScope, so it can only be called from inside a scope;
 * UpdateCommentBoardCall runs it on Dispatchers.Default.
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
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonParseException

internal class UpdateCommentBoardProcessResult(private val networkResult: NetworkResult) {
    fun CoroutineScope.process(): CommentBoard {
        log(CoroutineScope::class.java, LogLevel.Debug) {
            "Scope : $this CreateCommentBoardScopeLog -> After network Request $networkResult"
        }
        // Any NetworkResult that is neither Error nor Success falls to the final branch and throws
        // a generic error.
        return when (networkResult) {
            is NetworkResult.Error -> {
                when (networkResult) {
                    is NetworkResult.Error.HttpError -> {
                        // The server's error body becomes the exception message, and a null body
                        // falls back to a fixed text.
                        throw MelmeTixException(
                            networkResult.errorBody
                                ?: "Some Error has Occurred"
                        )
                    }
                    is NetworkResult.Error.NetworkError -> throw MelmeTixException(networkResult.exception)
                    is NetworkResult.Error.UnknownError -> throw MelmeTixException(networkResult.exception)
                }
            }
            is NetworkResult.Success -> {
                try {
                    // An empty body is replaced by "{}" so Gson builds an object instead of
                    // returning null for empty input.
                    gson.fromJson<CommentBoard>(networkResult.data.ifEmpty { "{}" }, object : TypeToken<CommentBoard>() {}.type)
                } catch (e: NullPointerException) {
                    // A null reached during parsing is converted through ChatComposeHelpers, with
                    // the same exception passed as both arguments.
                    throw ChatComposeHelpers.toMelmeTixException(e, e)
                } catch (serializationException: JsonParseException) {
                    // Malformed JSON is mapped through the chat serialization mapper, so callers
                    // only ever see MelmeTixException.
                    throw ChatSerializationExceptionMapper.toMelmeTixException(serializationException, serializationException)
                }
            }
            else -> throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
