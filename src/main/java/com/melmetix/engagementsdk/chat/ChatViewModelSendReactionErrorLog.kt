/*
 * Supplies on invocation the raw send-reaction error text, possibly null, as the log line.
 */
package com.melmetix.engagementsdk.chat

internal class ChatViewModelSendReactionErrorLog(private val error: String?) : () -> Any? {
    override fun invoke(): Any? {
        return error
    }
}
