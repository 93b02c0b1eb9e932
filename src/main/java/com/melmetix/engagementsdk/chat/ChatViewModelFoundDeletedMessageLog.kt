/*
 * Supplies on invocation a log line embedding the deleted message through its toString conversion.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage

internal class ChatViewModelFoundDeletedMessageLog(private val message: MelmeTixChatMessage) :
    () -> Any? {
    override fun invoke(): Any? {
        return "found deleted Message: $message"
    }
}
