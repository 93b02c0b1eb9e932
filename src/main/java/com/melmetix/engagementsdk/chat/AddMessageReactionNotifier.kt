/*
 * Forwards an added reaction to the session's reaction listener; if none is set, nothing runs and
 * null is returned.
 */
package com.melmetix.engagementsdk.chat

internal fun notifyAddMessageReaction(
    session: ChatSession,
    messagePubnubToken: Long?,
    messageId: String?,
    chatMessageReaction: ChatMessageReaction
) =
    session.messageWithReactionListener?.addMessageReaction(
        messagePubnubToken = messagePubnubToken,
        messageId = messageId,
        chatMessageReaction
    )
