/*
 * Adapts reportChatMessage into a (MelmeTixChatMessage) -> Unit function, passing each message
 * straight to the view model for reporting.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage

internal class ChatViewModelChatAdapterReport(private val chatViewModel: ChatViewModel) :
    (MelmeTixChatMessage) -> Unit {
    override fun invoke(message: MelmeTixChatMessage) {
        chatViewModel.reportChatMessage(message)
    }
}
