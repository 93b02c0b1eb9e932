/*
 * Supplies on invocation a log line tagged onNewMessage2 with the list's size at invocation time.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage

internal class ChatViewModelOnNewMessageLog2(private val messageList: ArrayList<MelmeTixChatMessage>) :
    () -> Any? {
    override fun invoke(): Any? {
        return "onNewMessage2:${messageList.size}"
    }
}
