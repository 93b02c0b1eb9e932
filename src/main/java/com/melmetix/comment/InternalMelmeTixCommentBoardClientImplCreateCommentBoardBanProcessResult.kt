/*
 * Turns a NetworkResult into CommentBoardBanDetails or a MelmeTixException. A Debug log entry
 * naming the receiving scope and the result is written first, then the result type picks the path:
 * a Success body is parsed with the shared Gson instance, and each error kind is thrown as a
 * MelmeTixException.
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
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.processResultWitCustomException(networkResult: NetworkResult): CommentBoardBanDetails =
    log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : $this , network Result: $networkResult" }.let {
        when (networkResult) {
            is NetworkResult.Success -> try {
                // An empty body is parsed as "{}", so Gson gets an empty JSON object rather than
                // empty input. Exceptions other than the two caught below escape unchanged.
                getGson().fromJson(networkResult.data.ifEmpty { "{}" }, object : TypeToken<CommentBoardBanDetails>() {}.type) as CommentBoardBanDetails
            } catch (e: NullPointerException) {
                throw ChatComposeHelpers.toMelmeTixException(e, e)
            } catch (e: JsonParseException) {
                throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
            }
            is NetworkResult.Error -> when (networkResult) {
                is NetworkResult.Error.HttpError -> throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                is NetworkResult.Error.NetworkError -> throw MelmeTixException(networkResult.exception)
                is NetworkResult.Error.UnknownError -> throw MelmeTixException(networkResult.exception)
            }
            else -> throw MelmeTixException("Unknown Error has occurred")
        }
    }
