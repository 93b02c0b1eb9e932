/*
 * Converts a PubNub pin record into a PinMessageInfo, copying its ids and url and turning its
 * payload into a chat message.
 */
package com.melmetix.engagementsdk.chat.data.remote

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.engagementsdk.chat.data.toChatMessage

/**
 * Arguments are positional, so they must follow PinMessageInfo's field order; each conversion gets
 * a new empty map.
 */
internal fun PubnubPinMessageInfo.toPinMessageInfo() = PinMessageInfo(
    id, url, messageId, messagePayload.toChatMessage(0, mutableMapOf(), PubnubChatEventType.MESSAGE_CREATED), chatRoomId, pinnedById
)
