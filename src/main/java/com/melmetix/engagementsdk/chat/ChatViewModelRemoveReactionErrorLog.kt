/*
 * Supplies on invocation the raw remove-reaction error text, possibly null, as the log line.
 */
package com.melmetix.engagementsdk.chat

internal class ChatViewModelRemoveReactionErrorLog(private val error: String?) : () -> Any? {
    override fun invoke(): Any? {
        return error
    }
}
