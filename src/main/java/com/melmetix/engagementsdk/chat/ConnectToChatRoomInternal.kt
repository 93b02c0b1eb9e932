/*
 * Switches the session to a chat room by fetching its details and then publishing them step by
 * step. Between steps it re-checks that currentChatRoomId still equals the fetched ID, and it
 * throws MelmeTixException if another connect has moved the session elsewhere. It flushes
 * messages, updates URLs, waits a second and then publishes the room and loaded ID. Last, it swaps
 * the reaction session, loads history and subscribes to the chat and control channels.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun ChatSession.connectToChatRoomInternal(chatRoomId: String, scope: CoroutineScope) {
    // The cast throws ClassCastException if the client is not an InternalMelmeTixChatClient.
    val result = (melmeTixChatClient as InternalMelmeTixChatClient).getChatRoomDetails(chatRoomId)
    // If currentChatRoomId changed while the details loaded, nothing is published for this room.
    if (result.id != currentChatRoomId) {
        scope.log(LogLevel.Debug) { "Current ChatRoom id not matched:1" }
        throw MelmeTixException("Current Chat Room id not matched")
    }

    flushMessagesFlow.value = result.id
    if (currentChatRoomId != result.id) {
        scope.log(LogLevel.Debug) { "Current ChatRoom id not matched:3" }
        throw MelmeTixException("Current Chat Room id not matched")
    }
    updatingURls(result)

    // short pause before the room is checked again and published
    delay(1000)
    if (currentChatRoomId != result.id) {
        scope.log(LogLevel.Debug) { "Current ChatRoom id not matched:4" }
        throw MelmeTixException("Current Chat Room id not matched")
    }
    _currentChatRoomFlow.value = result
    _chatLoadedFlow.value = result.id
    if (currentChatRoomId != result.id) {
        scope.log(LogLevel.Debug) { "Current ChatRoom id not matched:5" }
        throw MelmeTixException("Current Chat Room id not matched")
    }


    // making reaction session ready
    reactionSessionFlow.value?.let {
        // The old delegate is removed before its session is replaced, using the key
        // collectReactionSessions registered.
        it.unSubscribeToUserReactionDelegate(this.toString())
    }
    // This is null when the room has no reactionSpaceId.
    reactionSessionFlow.value =
        result.reactionSpaceId?.let { reactionSpaceId ->
            getReactionSession(reactionSpaceId)
        }
    _currentChatRoomFlow.value = result

    loadNextHistory()
    // Each channel is subscribed only if the room has it and a real-time client exists.
    result.chatChannel?.let { subscribeChannel ->
        realTimeChatMessagingClient?.subscribe(listOf(subscribeChannel))
    }
    result.controlChannel?.let { subscribeChannel ->
        realTimeChatMessagingClient?.subscribe(listOf(subscribeChannel))
    }
}
