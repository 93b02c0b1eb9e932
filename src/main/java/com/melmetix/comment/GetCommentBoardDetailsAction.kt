/*
 * Fetches one comment board's details. The board id from the options is put into the configured
 * URL template, and the request is sent with the profile's access token through the client's
 * network API. The NetworkResult is then turned into a CommentBoard on Dispatchers.Default.
 * Callers get either a parsed board or a thrown MelmeTixException, and parse failures are mapped
 * by the chat repository mappers.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.comment.models.CommentBoard
import com.melmetix.comment.models.GetCommentBoardDetailRequestOptions
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Callers pass the profile and SDK configuration together as one pair, and the invoke operator
 * lets an instance be called like a function.
 */
internal interface GetCommentBoardDetailsAction {
    suspend operator fun invoke(profileAndConfig: Pair<MelmeTixProfile, SdkConfiguration>): CommentBoard
}

internal class GetCommentBoardDetailsActionImpl(
    private val options: GetCommentBoardDetailRequestOptions,
    private val impl: InternalMelmeTixCommentBoardClientImpl,
) : GetCommentBoardDetailsAction {

    override suspend fun invoke(profileAndConfig: Pair<MelmeTixProfile, SdkConfiguration>): CommentBoard {
        val profile = profileAndConfig.first
        val config = profileAndConfig.second

        // Every {comment_board_id} placeholder is replaced with the options' id; a template
        // without the placeholder is sent unchanged.
        val url = config.commentBoardDetailUrlTemplate.replace("{comment_board_id}", options.commentBoardId)
        // The request runs in the caller's coroutine context, and only the logging, parsing and
        // error mapping below move to Dispatchers.Default.
        val processResult = impl.networkApiClient.get(url, profile.accessToken)
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $processResult" }
        // Inside this block, $this in the log message is the CoroutineScope created by
        // withContext.
        return withContext(Dispatchers.Default) {
            log(CoroutineScope::class.java, LogLevel.Debug) {
                "processResultWitCustomException : $this , network Result: $processResult"
            }
            // Only Success returns a board. Every other result throws a MelmeTixException, and an
            // HTTP error with no body gets a generic message.
            when (processResult) {
                is NetworkResult.Success -> try {
                    // Substituting "{}" for an empty body keeps Gson from returning null, which
                    // fromJson does for empty input; the board then has Gson's default field
                    // values.
                    val data = processResult.data
                    // An empty body is parsed as an empty JSON object
                    gson.fromJson<CommentBoard>(
                        if (data.isEmpty()) "{}" else data,
                        object : TypeToken<CommentBoard>() {}.type
                    )
                } catch (e: NullPointerException) {
                    // A NullPointerException raised during parsing is wrapped through
                    // ChatComposeHelpers, while malformed JSON goes through the serialization
                    // mapper below.
                    throw ChatComposeHelpers.toMelmeTixException(e, e)
                } catch (e: JsonParseException) {
                    throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
                }
                is NetworkResult.Error -> when (processResult) {
                    is NetworkResult.Error.HttpError ->
                        throw MelmeTixException(processResult.errorBody ?: "Some Error has Occurred")
                    is NetworkResult.Error.NetworkError ->
                        throw MelmeTixException(processResult.exception)
                    is NetworkResult.Error.UnknownError ->
                        throw MelmeTixException(processResult.exception)
                }
                else -> throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
}
