package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRoomUpdateCollector(
    private val session: ChatSession
) : FlowCollector<ChatRoom> {

    /**
     * Forwards every chatroom to the session's room listener without filtering or deduplication.
     */
    override suspend fun emit(value: ChatRoom) = session.proxyChatRoomListener.onChatRoomUpdate(value)
}
