package com.melmetix.engagementsdk.chat.data.remote

import com.google.gson.annotations.SerializedName

/**Class about the ProfileChatRoomListItem items */
internal data class ProfileChatRoomListItem(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("chat_room")
    val chatRoom: ChatRoom,
    @field:SerializedName("url")
    val url: String
)
