/*
 * Predicate that keeps a chat message only when the session does not treat it as moderated for the
 * given user's id.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage

class NotModeratedChatMessageFilter(
    private val session: ChatSession,
    private val user: MelmeTixProfile
) : (MelmeTixChatMessage) -> Boolean {
    override fun invoke(message: MelmeTixChatMessage): Boolean {
        return !session.isMessageModerated(message, user.id)
    }
}
