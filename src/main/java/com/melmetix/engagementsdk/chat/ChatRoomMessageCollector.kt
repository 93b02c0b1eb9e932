/*
 * Final stage of the chat-room pipeline: hands each decoded room to the session's proxy chat-room
 * listener.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRoomMessageCollector(
    private val session: ChatSession
) : FlowCollector<ChatRoom> {

    override suspend fun emit(value: ChatRoom) = session.proxyChatRoomListener.onChatRoomUpdate(value)
}
