package com.melmetix.engagementsdk.chat.data.remote

import d8.b_2

/**Class about the PinMessageInfoRequest items */
internal data class PinMessageInfoRequest(
    @field:b_2("message_id")
    val messageId: String,
    @field:b_2("message_payload")
    val messagePayload: PubnubChatMessage,
    @field:b_2("chat_room_id")
    val chatRoomId: String
)
