/*
 * Supplies on invocation a success log line carrying the deleted message's ID.
 */
package com.melmetix.engagementsdk.chat

internal class ChatViewModelDeleteMessageSuccessLog(private val messageId: String) : () -> Any? {
    override fun invoke(): Any? {
        return "Successfully Deleted Message: $messageId"
    }
}
