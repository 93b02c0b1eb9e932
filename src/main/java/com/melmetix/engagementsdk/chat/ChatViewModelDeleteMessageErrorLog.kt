/*
 * Supplies on invocation the raw delete error text, possibly null, as the log line.
 */
package com.melmetix.engagementsdk.chat

internal class ChatViewModelDeleteMessageErrorLog(private val error: String?) : () -> Any? {
    override fun invoke(): Any? {
        return error
    }
}
