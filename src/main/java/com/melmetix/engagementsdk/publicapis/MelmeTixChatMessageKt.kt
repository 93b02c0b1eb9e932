/*
 * Maps PubNub chat event types to the public ChatMessageType; JvmName fixes the Java facade class
 * name.
 */
@file:JvmName("MelmeTixChatMessageKt")

package com.melmetix.engagementsdk.publicapis

import com.melmetix.common.model.PubnubChatEventType

/**
 * Five kinds map by name; any other event type yields null.
 */
fun PubnubChatEventType.toChatMessageType(): ChatMessageType? {
    return when (this) {
        PubnubChatEventType.MESSAGE_DELETED -> ChatMessageType.MESSAGE_DELETED
        PubnubChatEventType.MESSAGE_CREATED -> ChatMessageType.MESSAGE_CREATED
        PubnubChatEventType.IMAGE_DELETED -> ChatMessageType.IMAGE_DELETED
        PubnubChatEventType.IMAGE_CREATED -> ChatMessageType.IMAGE_CREATED
        PubnubChatEventType.CUSTOM_MESSAGE_CREATED -> ChatMessageType.CUSTOM_MESSAGE_CREATED
        else -> null
    }
}
