package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.ChatRoomListener
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRoomUpdateCollector(private val session: ChatSession) :
    FlowCollector<ChatRoom> {

    /**
     * Call [ChatRoomListener.onChatRoomUpdate]
     */
    override suspend fun emit(value: ChatRoom) {
        // With no chatRoomListener set, the update is dropped and not kept for later.
        session.chatRoomListener?.onChatRoomUpdate(value)
    }
}
