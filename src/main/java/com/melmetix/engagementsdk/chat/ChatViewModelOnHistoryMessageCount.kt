/*
 * Supplies on invocation a log line with the session's message count, read at that moment.
 */
package com.melmetix.engagementsdk.chat

internal class ChatViewModelOnHistoryMessageCount(private val viewModel: ChatViewModel) : () -> Any? {
    override fun invoke(): Any? {
        return "onHistoryMessage : ${viewModel.chatSession.messages.size}"
    }
}
