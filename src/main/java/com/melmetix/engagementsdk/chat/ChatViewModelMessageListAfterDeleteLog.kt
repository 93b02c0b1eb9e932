/*
 * Supplies on invocation a log line with the held list's size, read when invoked rather than when
 * constructed.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage

internal class ChatViewModelMessageListAfterDeleteLog(private val messageList: ArrayList<MelmeTixChatMessage>) :
    () -> Any? {
    override fun invoke(): Any? {
        return "Message List after delete: ${messageList.size}"
    }
}
