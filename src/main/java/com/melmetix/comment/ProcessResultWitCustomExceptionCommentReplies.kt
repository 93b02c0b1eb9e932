/*
 * Same flow as the single-comment processor, used for replies: a successful body becomes a Comment
 * through gson, and every NetworkResult error variant is rethrown as a MelmeTixException.
 */
package com.melmetix.comment

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.comment.models.Comment
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.processResultWitCustomExceptionCommentReplies(networkResult: NetworkResult): Comment {
    log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : $this , network Result: $networkResult" }
    // Only the Success arm can return. HttpError uses errorBody, or a fixed text when that is
    // null. NetworkError and UnknownError wrap their exception, and else handles results outside
    // both Success and Error.
    return when (networkResult) {
        is NetworkResult.Success -> {
            // NullPointerException goes through ChatComposeHelpers and JsonParseException through
            // ChatSerializationExceptionMapper; other exceptions propagate as they are.
            try {
                // "{}" stands in for an empty body, so an empty response is parsed as an object
                // with no fields present rather than as empty input.
                gson.fromJson<Comment>(
                        networkResult.data.ifEmpty { "{}" },
                        object : TypeToken<Comment>() {}.type,
                    )
            } catch (e: NullPointerException) {
                throw ChatComposeHelpers.toMelmeTixException(e, e)
            } catch (e: JsonParseException){
                throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
            }
        }
        is NetworkResult.Error -> when (networkResult) {
            is NetworkResult.Error.HttpError -> throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            is NetworkResult.Error.NetworkError -> throw MelmeTixException(networkResult.exception)
            is NetworkResult.Error.UnknownError -> throw MelmeTixException(networkResult.exception)
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
