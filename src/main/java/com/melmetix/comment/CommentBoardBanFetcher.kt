/*
 * Builds the ban URL, sends a GET with the profile's access token, then switches to
 * Dispatchers.Default to turn the NetworkResult into a parsed CommentBoardBanDetails or an
 * exception. Success bodies are parsed with Gson. A NullPointerException and a JsonParseException
 * are each rethrown through a different mapper, and every error variant becomes a
 * MelmeTixException.
 */
package com.melmetix.comment

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.comment.models.CommentBoardBanDetails
import com.melmetix.comment.models.GetBanDetailsRequestOptions
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.network.NetworkApiClient
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches one comment board ban for the given profile. Any non-success network result is thrown as
 * a MelmeTixException rather than returned.
 */
internal suspend fun NetworkApiClient.fetchCommentBoardBan(
    options: GetBanDetailsRequestOptions,
    profile: MelmeTixProfile,
    config: SdkConfiguration
): CommentBoardBanDetails {
    // Only the {comment_board_ban_id} placeholder is replaced. For example,
    // ".../bans/{comment_board_ban_id}" with id "42" becomes ".../bans/42".
    val url = config.commentBoardBanUrlTemplate
        .replace("{comment_board_ban_id}", options.commentBoardBanId)

    // The request is made before the dispatcher switch, so only the mapping below runs on
    // Dispatchers.Default.
    val networkResult = get(url, profile.accessToken)
    log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $networkResult" }

    return withContext(Dispatchers.Default) {
        // Inside withContext, $this is the block's CoroutineScope, so the log shows that scope,
        // not the client.
        log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : $this , network Result: $networkResult" }
        return@withContext when (networkResult) {
            is NetworkResult.Success -> try {
                // An empty body is parsed as an empty JSON object
                val json = networkResult.data.ifEmpty { "{}" }
                // The anonymous TypeToken subclass passes the full target type to Gson's
                // reflective parse.
                getGson().fromJson<CommentBoardBanDetails>(json, object : TypeToken<CommentBoardBanDetails>() {}.type)
            } catch (e: NullPointerException) {
                // The caught exception is passed as both arguments, and whatever the mapper
                // returns is what gets thrown.
                throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
            } catch (e: JsonParseException) {
                throw ChatComposeHelpers.toMelmeTixException(e, e)
            }
            is NetworkResult.Error.HttpError -> throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            is NetworkResult.Error.NetworkError -> throw MelmeTixException(networkResult.exception)
            is NetworkResult.Error.UnknownError -> throw MelmeTixException(networkResult.exception)
            else -> throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
