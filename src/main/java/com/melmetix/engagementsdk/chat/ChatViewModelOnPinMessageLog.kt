/*
 * Supplies on invocation a log line embedding the pin info through its string conversion.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.PinMessageInfo

internal class ChatViewModelOnPinMessageLog(private val message: PinMessageInfo) : () -> Any? {
    override fun invoke(): Any? {
        return "Pin Message :$message"
    }
}
