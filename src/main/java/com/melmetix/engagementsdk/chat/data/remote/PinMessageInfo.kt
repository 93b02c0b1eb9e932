package com.melmetix.engagementsdk.chat.data.remote

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage

import d8.b_2

/**Class about the PinMessageInfo items */
internal data class PinMessageInfo(
    @field:b_2("id")
    val id: String,
    @field:b_2("url")
    internal val url: String,
    @field:b_2("message_id")
    val messageId: String,
    @field:b_2("message_payload")
    val messagePayload: MelmeTixChatMessage,
    @field:b_2("chat_room_id")
    val chatRoomId: String,
    @field:b_2("pinned_by_id")
    val pinnedById: String
)
