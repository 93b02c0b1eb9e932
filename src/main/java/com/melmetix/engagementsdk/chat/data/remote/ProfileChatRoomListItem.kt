package com.melmetix.engagementsdk.chat.data.remote

import d8.b_2

/**Class about the ProfileChatRoomListItem items */
internal data class ProfileChatRoomListItem(
    @field:b_2("id")
    val id: String,
    @field:b_2("chat_room")
    val chatRoom: ChatRoom,
    @field:b_2("url")
    val url: String
)
