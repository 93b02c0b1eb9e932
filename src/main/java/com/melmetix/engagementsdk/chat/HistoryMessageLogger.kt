/*
 * Builds, only when invoked, a debug text comparing the session's stored message count with the
 * incoming history batch and naming both listeners.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage

class HistoryMessageLogger(
    private val session: ChatSession,
    private val messages: List<MelmeTixChatMessage>
) : () -> Any {
    override fun invoke(): Any {
        return "proxy onHistoryMessage: ${session.messages.size} ,new Messages:${messages.size}" +
                " msgLister:${session.msgListener} ,reactionListenr:${session.messageWithReactionListener}"
    }
}
