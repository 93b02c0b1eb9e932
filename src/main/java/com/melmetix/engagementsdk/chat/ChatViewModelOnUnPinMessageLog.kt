/*
 * Supplies on invocation a log line naming the unpinned message ID.
 */
package com.melmetix.engagementsdk.chat

internal class ChatViewModelOnUnPinMessageLog(private val pinMessageId: String) : () -> Any? {
    override fun invoke(): Any? {
        return "UnPin Message :$pinMessageId"
    }
}
