/*
 * Passes a send error and its client message id to both session message listeners, skipping any
 * that are unset.
 */
package com.melmetix.engagementsdk.chat

internal fun notifyErrorMessage(session: ChatSession, error: String, clientMessageId: String): Unit {
    val listener = session.msgListener
    listener?.onErrorMessage(error, clientMessageId)
    val listenerWithreactions = session.messageWithReactionListener
    listenerWithreactions?.onErrorMessage(error, clientMessageId)
}
