package com.melmetix.engagementsdk

import com.melmetix.engagementsdk.chat.ChatMessageReaction
import com.melmetix.engagementsdk.chat.data.remote.PinMessageInfo
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage

/** Told of the messages of the connected chat room as they arrive, change or go. */
internal interface MessageListener {
    fun onNewMessage(message: MelmeTixChatMessage)
    fun onDeleteMessage(messageId: String)
    fun onPinMessage(message: PinMessageInfo)
    fun onUnPinMessage(pinMessageId: String)
    fun onErrorMessage(error: String, clientMessageId: String)
    fun addMessageReaction(chatRoomId: String?, messageId: String?, reaction: ChatMessageReaction)
    fun removeMessageReaction(chatRoomId: String?, messageId: String?, providerId: String?, userIdRemoved: String?)
}

/** Told of message deletions, errors and reactions, with the reacted message's timetoken. */
internal interface MessageWithReactionListener {
    fun onDeleteMessage(messageId: String)
    fun onErrorMessage(error: String, clientMessageId: String)
    fun addMessageReaction(messagePubnubToken: Long?, messageId: String?, chatMessageReaction: ChatMessageReaction)
}
