package com.melmetix.engagementsdk.chat.data.remote

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage

import com.google.gson.annotations.SerializedName

/**Class about the PinMessageInfo items */
internal data class PinMessageInfo(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("url")
    internal val url: String,
    @field:SerializedName("message_id")
    val messageId: String,
    @field:SerializedName("message_payload")
    val messagePayload: MelmeTixChatMessage,
    @field:SerializedName("chat_room_id")
    val chatRoomId: String,
    @field:SerializedName("pinned_by_id")
    val pinnedById: String
)
