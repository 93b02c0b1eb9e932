/*
 * Deletes a comment board by filling its id into the configured board detail URL template and
 * sending a DELETE with the profile's access token through the client's network API. The
 * NetworkResult is then logged and mapped on Dispatchers.Default. A success body is parsed into a
 * MelmeTixEmptyResponse, and HTTP, network and unknown errors are thrown as MelmeTixException.
 * Callers build it with the options and the client, then invoke it with the profile and SDK
 * configuration.
 */
package com.melmetix.comment

import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.comment.models.DeleteCommentBoardRequestOptions
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import com.google.gson.JsonParseException
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteCommentBoardsBlock(private val deleteCommentBoardRequestOptions: DeleteCommentBoardRequestOptions, private val impl: InternalMelmeTixCommentBoardClientImpl) {

    suspend operator fun invoke(profileAndConfig: Pair<MelmeTixProfile, SdkConfiguration>): MelmeTixEmptyResponse {
        // A missing board id fails before any request, with a plain Exception rather than a
        // MelmeTixException.
        val commentBoardId = deleteCommentBoardRequestOptions.commentBoardId ?: throw Exception("Comment Board id not found")
        // Every "{comment_board_id}" in the template is replaced, so "x/{comment_board_id}" with
        // id "c3" becomes "x/c3".
        val url = profileAndConfig.second.commentBoardDetailUrlTemplate.replace(
            "{comment_board_id}", commentBoardId
        )

        val result = with(impl) { networkApiClient.delete(url, profileAndConfig.first.accessToken) }
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }
        // The request above runs on the caller's context, and only result handling moves to
        // Dispatchers.Default; the block's value is what invoke returns.
        return withContext(Dispatchers.Default) {
            log(CoroutineScope::class.java, LogLevel.Debug) {
                "processResultWitCustomException : $this , network Result: $result"
            }
            // Only a Success can return. An HttpError with no body is thrown with a generic
            // message, and network or unknown errors wrap their exception.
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
                    // mapper, with the caught exception passed as both arguments.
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
