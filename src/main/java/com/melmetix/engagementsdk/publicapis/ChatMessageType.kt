package com.melmetix.engagementsdk.publicapis

/** The kinds of chat message a client shows. */
enum class ChatMessageType {
    MESSAGE_CREATED,
    MESSAGE_DELETED,
    IMAGE_CREATED,
    IMAGE_DELETED,
    CUSTOM_MESSAGE_CREATED
}
