package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.ChatRoomListener
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRoomUpdateCollector(private val session: ChatSession) :
    FlowCollector<ChatRoom> {

    /**
     * Forwards every chatroom to the session's proxy listener, which hands it to the room
     * listener on the UI scope; with no room listener set there, the update is dropped.
     */
    override suspend fun emit(value: ChatRoom) = session.proxyChatRoomListener.onChatRoomUpdate(value)
}
