package com.melmetix.engagementsdk

import com.melmetix.engagementsdk.chat.data.remote.ChatRoom

/** Told when the chat room's details change over the realtime channel. */
interface ChatRoomListener {
    fun onChatRoomUpdate(chatRoom: ChatRoom)
}
