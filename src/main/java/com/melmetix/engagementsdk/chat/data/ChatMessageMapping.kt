/*
 * Turns a chat message as the server stores and publishes it into the public MelmeTixChatMessage.
 * Content, sender and image fields go through the constructor. The rest is set on the built object
 * afterwards, including the timetoken, reactions and event the caller passes in.
 */
package com.melmetix.engagementsdk.chat.data

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.engagementsdk.chat.data.remote.PubnubChatMessage
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import com.melmetix.engagementsdk.publicapis.MelmeTixChatReaction

/** The message in the form the SDK hands out, stamped with its timetoken, reactions and event. */
internal fun PubnubChatMessage.toChatMessage(
    timeStamp: Long,
    reactionCount: Map<String, List<MelmeTixChatReaction>>,
    messageEventType: PubnubChatEventType
): MelmeTixChatMessage = MelmeTixChatMessage(
    message = message,
    id = id,
    clientMessageId = clientMessageId,
    nickname = senderNickname,
    senderId = senderId,
    messageEvent = messageEventType,
    imageWidth = imageWidth,
    imageHeight = imageHeight,
    imageUrl = imageUrl
).also {
    it.createdAt = createdAt
    // The caller's timeStamp is used; the message's own pubnubTimeToken is not read here.
    it.timetoken = timeStamp
    // Reactions come from the reactionCount argument, not from the message's own reactions field.
    it.reactions = reactionCount
    it.profilePic = senderImageUrl
    it.customData = customData
    it.chatRoomId = chatRoomId
    it.contentFilter = contentFilter
    it.filteredMessage = filteredMessage
    // Only the two delete events mark a message deleted; every other event, custom ones included,
    // leaves isDeleted false.
    it.isDeleted = messageEventType == PubnubChatEventType.MESSAGE_DELETED ||
        messageEventType == PubnubChatEventType.IMAGE_DELETED
}
