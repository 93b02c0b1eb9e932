/*
 * Sends a PATCH for one comment board and returns the board the server sends back. The caller
 * passes the profile and SDK configuration as a pair. The configuration supplies the URL template
 * and the profile supplies the access token. The raw network result is logged and then handed to
 * UpdateCommentBoardProcessResult, which runs on Dispatchers.Default and either parses a
 * CommentBoard or throws.
 */
package com.melmetix.comment

import com.melmetix.comment.models.CommentBoard
import com.melmetix.comment.models.UpdateCommentBoardRequestOptions
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateCommentBoardCall(
    private val updateCommentBoardRequestOptions: UpdateCommentBoardRequestOptions,
    private val impl: InternalMelmeTixCommentBoardClientImpl
) {
    suspend operator fun invoke(pair: Pair<MelmeTixProfile, SdkConfiguration>): CommentBoard {
        // Without an id there is no board to address, so the call fails here before any network
        // request is made.
        val commentBoardId = (
            updateCommentBoardRequestOptions.commentBoardId
                ?: throw Exception("Comment Board id not found")
            )
        // The {comment_board_id} placeholder is matched case-sensitively because the flag is
        // false; for example, "boards/{comment_board_id}" with id "b1" becomes "boards/b1".
        val url = (pair.second.commentBoardDetailUrlTemplate).replace(
            "{comment_board_id}",
            commentBoardId,
            false
        )
        // The whole options object, id included, is serialized as the request body.
        return impl.networkApiClient.patch(
            url,
            updateCommentBoardRequestOptions.toJsonString(),
            pair.first.accessToken
        )
            .also {
                log(NetworkResult::class.java, LogLevel.Debug) { "CreateCommentBoardResult: $it" }
            }.let { networkResult ->
                // The response is parsed off the calling dispatcher
                withContext(Dispatchers.Default) {
                    // process is an extension on CoroutineScope, so `with` brings it into reach
                    // inside withContext's scope.
                    with(UpdateCommentBoardProcessResult(networkResult)) { process() }
                }
            }
    }
}
