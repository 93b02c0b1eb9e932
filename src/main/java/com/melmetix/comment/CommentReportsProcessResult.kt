/*
 * Converts a NetworkResult into a PaginationResponse of CommentReport. A success body is parsed
 * with the shared Gson instance using CommentReportsTypeToken, and error variants or unrecognised
 * results are rethrown as MelmeTixException. Because invoke is an operator, an instance can be
 * called directly with a scope.
 */
package com.melmetix.comment

import com.google.gson.JsonParseException
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.chat.repository.ChatComposeHelpers.toMelmeTixException
import com.melmetix.comment.models.CommentReport
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

/**
 * Parses one page of comment reports from a network result. Every failure surfaces as a
 * MelmeTixException.
 */
internal class CommentReportsProcessResult(private val networkResult: NetworkResult) {
  /**
   * The scope appears only in the debug log text, through CommentReportsProcessResultLog.
   */
  suspend operator fun invoke(scope: CoroutineScope): PaginationResponse<CommentReport> {
    log(CoroutineScope::class.java, LogLevel.Debug, CommentReportsProcessResultLog(scope, networkResult))
    return when (networkResult) {
      is NetworkResult.Success -> {
        try {
          // An empty body becomes "{}" because Gson yields null for empty input; the page then
          // comes back with its fields unset.
          val jsonString =
            if (networkResult.data.isEmpty()) "{}" else networkResult.data
          getGson().fromJson(
            jsonString,
            CommentReportsTypeToken().type
          )
        } catch (e: NullPointerException) {
          throw toMelmeTixException(e, e)
        } catch (e: JsonParseException) {
          throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
        }
      }
      is NetworkResult.Error -> {
        with(networkResult) {
          when (this) {
            is NetworkResult.Error.HttpError -> {
              // A null errorBody gives MelmeTixException("Some Error has Occurred"); a non-null
              // body is used as the message.
              throw MelmeTixException(errorBody ?: "Some Error has Occurred")
            }
            is NetworkResult.Error.NetworkError -> {
              throw MelmeTixException(exception)
            }
            is NetworkResult.Error.UnknownError -> {
              throw MelmeTixException(exception)
            }
          }
        }
      }
      else -> {
        throw MelmeTixException("Unknown Error has occurred")
      }
    }
  }
}
