/*
 * Sends a chat-room create or update request and turns the server's reply into a ChatRoom or an
 * exception. createUpdateChatRoom chooses PUT or POST, logs the raw NetworkResult, then passes it
 * to processCreateUpdateChatRoomResult on the Default dispatcher. That processor parses a
 * successful body with the shared Gson instance and throws MelmeTixException for each error kind.
 * A caller therefore gets either a parsed room or an exception, never a null result.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.engagementsdk.chat.data.remote.ChatRoomTokenGate
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Creates a room when chatRoomId is null or empty, otherwise updates that room. Both paths send
 * the same request body with the profile's access token. Any error result surfaces as
 * MelmeTixException.
 */
internal suspend fun InternalMelmeTixChatClient.createUpdateChatRoom(
    chatRoomId: String?,
    title: String?,
    visibility: Visibility?,
    tokenGates: List<ChatRoomTokenGate>?,
    profileAndConfig: Pair<MelmeTixProfile, SdkConfiguration>
): ChatRoom {
    // An existing room id updates that room, otherwise a new room is created
    val networkResult = if (!chatRoomId.isNullOrEmpty()) {
        // PUT goes to a room-specific URL built from the configuration's template and the given
        // id.
        networkApiClient.put(
            profileAndConfig.second.getChatRoomUrlFromTemplate(chatRoomId = chatRoomId),
            ChatRoomRequest(title, visibility, tokenGates).toJsonString(),
            profileAndConfig.first.accessToken
        )
    } else {
        // POST goes to the configuration's fixed create URL; an empty id takes this branch just as
        // null does.
        networkApiClient.post(
            profileAndConfig.second.createChatRoomUrl,
            ChatRoomRequest(title, visibility, tokenGates).toJsonString(),
            profileAndConfig.first.accessToken
        )
    }
    // The message is passed as a lambda, so the string is only built when log invokes it.
    networkResult.log(LogLevel.Debug) { "Process Result: $networkResult" }
    // withContext suspends until the parse finishes, then returns the room or rethrows the
    // processor's exception in this coroutine.
    val createUpdateChatRoomResult = withContext(Dispatchers.Default) {
        processCreateUpdateChatRoomResult(networkResult)
    }
    return createUpdateChatRoomResult
}

/**
 * Returns the parsed room on success. HTTP, network and unknown errors all throw MelmeTixException
 * instead of returning.
 */
suspend fun CoroutineScope.processCreateUpdateChatRoomResult(networkResult: NetworkResult): ChatRoom {
    // this is the CoroutineScope receiver, so the log line also shows the scope the call came
    // from.
    log(LogLevel.Debug) { "processResultWitCustomException : ${this} , network Result: $networkResult" }
    return if (networkResult is NetworkResult.Success) {
        try {
            val dataBody = networkResult.data
            // An empty body becomes "{}", so Gson returns a ChatRoom with default fields instead
            // of null.
            val actualData = dataBody.ifEmpty { "{}" }
            // The anonymous TypeToken subclass gives Gson the full ChatRoom type at runtime.
            gson.fromJson<ChatRoom>(actualData, object : TypeToken<ChatRoom>() {}.type)
        } catch (e: NullPointerException) {
            // The original exception is passed as both arguments to the mapper, which produces the
            // MelmeTixException that is thrown.
            throw ChatComposeHelpers.toMelmeTixException(e, e)
        } catch (e: JsonParseException) {
            throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
        }
    } else if (networkResult is NetworkResult.Error) {
        when (networkResult) {
            is NetworkResult.Error.HttpError -> {
                // An HTTP error with no error body falls back to a generic message.
                throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            }

            is NetworkResult.Error.NetworkError -> {
                // Network and unknown errors pass the underlying exception to MelmeTixException
                // instead of a message.
                throw MelmeTixException(networkResult.exception)
            }

            is NetworkResult.Error.UnknownError -> {
                throw MelmeTixException(networkResult.exception)
            }
        }
    } else {
        // Reached only for a result that is neither Success nor Error.
        throw MelmeTixException("Unknown Error has occurred")
    }
}
