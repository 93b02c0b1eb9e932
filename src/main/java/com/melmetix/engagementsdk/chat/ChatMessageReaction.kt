package com.melmetix.engagementsdk.chat

/** One profile's reaction on a chat message. */
data class ChatMessageReaction(
    val shortcode: String?,
    val emojiId: String?,
    val reactionId: String?,
    val userReacted: String?
)
