package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.chat.data.remote.ProfileChatRoomListItem
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope

// Parses a page of the current profile's chat rooms; an empty body is read as "{}".
internal suspend fun CoroutineScope.processProfileChatRoomListResult(result: NetworkResult): PaginationResponse<ProfileChatRoomListItem> {
    log(LogLevel.Debug) { "processResultWitCustomException : $this , network Result: $result" }
    // Any result other than Success throws. Callers get either a parsed page or a
    // MelmeTixException.
    return when (result) {
        is NetworkResult.Success -> {
            try {
                val data = result.data
                getGson().fromJson<PaginationResponse<ProfileChatRoomListItem>>(
                    data.ifEmpty { "{}" },
                    object : TypeToken<PaginationResponse<ProfileChatRoomListItem>>() {}.type
                )
            } catch (e: NullPointerException) {
                // Null-pointer and JSON errors during parsing go through the same chat mappers as
                // the memberships fetcher.
                throw ChatComposeHelpers.toMelmeTixException(e, e)
            } catch (e: JsonParseException) {
                throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
            }
        }
        is NetworkResult.Error.HttpError -> {
            // The HTTP error body is used as the message, with generic text when it is null.
            throw MelmeTixException(result.errorBody ?: "Some Error has Occurred")
        }
        is NetworkResult.Error.NetworkError -> {
            // Network and unknown errors keep the original exception inside the MelmeTixException.
            throw MelmeTixException(result.exception)
        }
        is NetworkResult.Error.UnknownError -> {
            throw MelmeTixException(result.exception)
        }
        else -> {
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
