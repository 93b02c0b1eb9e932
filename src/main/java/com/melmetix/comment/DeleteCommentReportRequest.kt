/*
 * Deletes one comment report: fills the report id into the configured URL template, sends the
 * request with the profile's access token, logs the raw result, and parses it with
 * processDeleteCommentResult on the Default dispatcher.
 */
package com.melmetix.comment

import com.melmetix.comment.models.DeleteCommentReportRequestOptions
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteCommentReportRequest(
    impl: InternalMelmeTixCommentClientImpl,
    options: DeleteCommentReportRequestOptions,
    it: Pair<MelmeTixProfile, SdkConfiguration>
): MelmeTixEmptyResponse {
    // Every occurrence of the placeholder is replaced, case-sensitively, with the report id.
    val networkResult = impl.networkApiClient.delete(
        it.second.commentReportDetailUrlTemplate.replace(
            "{comment_report_id}",
            options.commentReportId,
            false
        ),
        it.first.accessToken
    )
    log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $networkResult" }
    return withContext(Dispatchers.Default) { processDeleteCommentResult(networkResult) }
}
