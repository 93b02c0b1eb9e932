package com.melmetix.engagementsdk.chat.data.remote

import com.google.gson.annotations.SerializedName

/**Class about the PinMessageInfoRequest items */
internal data class PinMessageInfoRequest(
    @field:SerializedName("message_id")
    val messageId: String,
    @field:SerializedName("message_payload")
    val messagePayload: PubnubChatMessage,
    @field:SerializedName("chat_room_id")
    val chatRoomId: String
)
