/*
 * Marks one comment report as dismissed and returns the updated CommentReport. As an extension on
 * InternalMelmeTixCommentClientImpl, it builds the report URL from the configuration in the pair's
 * second element. It then sends a PATCH through that client's networkApiClient, using the access
 * token from the pair's first element. Finally it parses the response on the Default dispatcher,
 * mapping each failure to MelmeTixException.
 */
package com.melmetix.comment

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.comment.models.CommentReport
import com.melmetix.comment.models.DismissCommentReportRequestOptions
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InternalMelmeTixCommentClientImpl.dismissCommentReportCoroutine(
    dismissCommentReportRequestOptions: DismissCommentReportRequestOptions,
    profilePair: Pair<MelmeTixProfile, SdkConfiguration>
): CommentReport {
    // The report id replaces every {comment_report_id} in the template; for example,
    // ".../reports/{comment_report_id}/" with id "42" gives ".../reports/42/". A template without
    // the placeholder is used unchanged.
    val url = profilePair.second.commentReportDetailUrlTemplate
        .replace("{comment_report_id}", dismissCommentReportRequestOptions.commentReportId)

    // The body is the serialized map, a JSON object that sets report_status to dismissed.
    val networkResult = networkApiClient.patch(
        path = url,
        payload = mapOf("report_status" to "dismissed").toJsonString(),
        accessToken = profilePair.first.accessToken
    )
    log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $networkResult" }
    // Only parsing and error mapping run on the Default dispatcher; the PATCH above has already
    // completed in the caller's context.
    return withContext(Dispatchers.Default) {
        log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : $this , network Result: $networkResult" }
        when (networkResult) {
            is NetworkResult.Success -> {
                try {
                    // Empty bodies become "{}", so a success without content still yields a
                    // CommentReport instance instead of null.
                    gson.fromJson<CommentReport>(
                        networkResult.data.ifEmpty { "{}" }, object :
                            TypeToken<CommentReport>() {}.type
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
                        // HTTP errors use the server's error body as the message, or the generic
                        // text when that body is null.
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
                throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
}
