/*
 * Relays each chat room update to the session's chat room listener from a coroutine in the
 * session's UI scope; nothing happens if no listener is set.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.ChatRoomListener
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import kotlinx.coroutines.launch

class ChatSessionProxyChatRoomListener(private val session: ChatSession) : ChatRoomListener {
    override fun onChatRoomUpdate(chatRoom: ChatRoom) {
        session.uiScope.launch {
            session.chatRoomListener?.onChatRoomUpdate(chatRoom)
        }
    }
}
