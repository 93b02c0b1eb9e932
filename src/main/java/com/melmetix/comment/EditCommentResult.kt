/*
 * Converts the network result of a comment edit into a Comment or throws MelmeTixException. The
 * work runs on the Default dispatcher, where a success body is parsed with Gson.
 * NullPointerException and JsonParseException are each routed through their own mapper before
 * being rethrown. HTTP, network and unknown errors each become a MelmeTixException built from the
 * error body or from the carried exception.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun processEditCommentResult(networkResult: NetworkResult): Comment =
    withContext(Dispatchers.Default) {
        log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : $this , network Result: $networkResult" }
        when (networkResult) {
            is NetworkResult.Success -> {
                try {
                    // Substituting "{}" for an empty body keeps Gson from returning null, so the
                    // Comment gets default field values.
                    gson.fromJson<Comment>(
                        networkResult.data.ifEmpty { "{}" }, object :
                            TypeToken<Comment>() {}.type
                    )
                } catch (e: NullPointerException) {
                    throw ChatComposeHelpers.toMelmeTixException(e, e)
                } catch (e: JsonParseException) {
                    throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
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
                // Anything that is neither Success nor Error is rejected with a fixed message.
                throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
