package com.melmetix.common.model

/** The "event" name carried by each chat message on the realtime channel. */
enum class PubnubChatEventType(val key: String) {
    MESSAGE_CREATED("message-created"),
    MESSAGE_DELETED("message-deleted"),
    MESSAGE_MODERATED("message-moderated"),
    IMAGE_CREATED("image-created"),
    IMAGE_DELETED("image-deleted"),
    CUSTOM_MESSAGE_CREATED("custom-message-created"),
    MESSAGE_PINNED("message-pinned"),
    MESSAGE_UNPINNED("message-unpinned"),
    CHATROOM_UPDATED("chatroom-updated"),
    CHATROOM_ADDED("chatroom-added"),
    CHATROOM_INVITE("chatroom-invite"),
    BLOCK_PROFILE("block-profile"),
    UNBLOCK_PROFILE("unblock-profile")
}

/** Null for an event name the SDK does not know. */
fun String.toPubnubChatEventType(): PubnubChatEventType? =
    PubnubChatEventType.values().firstOrNull { it.key == this }
