/*
 * Tells both of the session's message listeners that a message was deleted, skipping any listener
 * that is unset.
 */
package com.melmetix.engagementsdk.chat

internal fun notifyDeleteMessage(session: ChatSession, messageId: String): Unit {
    val listener = session.msgListener
    listener?.onDeleteMessage(messageId)
    val listenerWithreactions = session.messageWithReactionListener
    listenerWithreactions?.onDeleteMessage(messageId)
}
