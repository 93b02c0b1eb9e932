/*
 * Supplies on invocation a log line naming the message ID being deleted.
 */
package com.melmetix.engagementsdk.chat

internal class ChatViewModelDeleteChatMessageLog(private val messageId: String) : () -> Any? {
    override fun invoke(): Any? {
        return "delete Chat message: $messageId"
    }
}
