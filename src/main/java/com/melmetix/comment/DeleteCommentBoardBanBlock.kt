/*
 * Deletes one comment board ban. It fills the ban id into the configured ban URL template, sends a
 * DELETE with the profile's access token through the client's network API, and turns the
 * NetworkResult into a MelmeTixEmptyResponse. The request runs on the caller's context, while
 * logging, parsing and error mapping run on Dispatchers.Default. Callers build it with the options
 * and the client, then invoke it with the profile and SDK configuration.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.comment.models.DeleteCommentBanRequestOption
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.JsonParseException

internal class DeleteCommentBoardBanBlock(
    private val deleteCommentBanRequestOptions: DeleteCommentBanRequestOption, private val impl: InternalMelmeTixCommentBoardClientImpl
) {

    suspend operator fun invoke(profileAndConfig: Pair<MelmeTixProfile, SdkConfiguration>): MelmeTixEmptyResponse {
        // String.replace substitutes every occurrence of the placeholder, so a template
        // "x/{comment_board_ban_id}" with id "b7" becomes "x/b7"; a template without the
        // placeholder is used unchanged.
        val url = profileAndConfig.second.commentBoardBanUrlTemplate.replace(
            "{comment_board_ban_id}", deleteCommentBanRequestOptions.commentBoardBanId
        )

        val result = with(impl) { networkApiClient.delete(url, profileAndConfig.first.accessToken) }
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }
        return withContext(Dispatchers.Default) {
            // Inside withContext, $this is the CoroutineScope, so the message records that scope
            // next to the result.
            log(CoroutineScope::class.java, LogLevel.Debug) {
                "processResultWitCustomException : $this , network Result: $result"
            }
            // Every error result is thrown as MelmeTixException, so a return always means success.
            // An HTTP error without a body gets a generic message.
            when (result) {
                is NetworkResult.Success -> try {
                    val data = result.data
                    // an empty body is parsed as an empty object
                    gson.fromJson<MelmeTixEmptyResponse>(
                        if (data.isEmpty()) "{}" else data,
                        object : TypeToken<MelmeTixEmptyResponse>() {}.type
                    )
                } catch (e: NullPointerException) {
                    // A NullPointerException while parsing goes through the ChatComposeHelpers
                    // mapper and a JSON parse failure through ChatSerializationExceptionMapper,
                    // each given the caught exception twice.
                    throw ChatComposeHelpers.toMelmeTixException(e, e)
                } catch (e: JsonParseException) {
                    throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
                }
                is NetworkResult.Error -> when (result) {
                    is NetworkResult.Error.HttpError -> throw MelmeTixException(result.errorBody ?: "Some Error has Occurred")
                    is NetworkResult.Error.NetworkError -> throw MelmeTixException(result.exception)
                    is NetworkResult.Error.UnknownError -> throw MelmeTixException(result.exception)
                }
                else -> throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
}
