/*
 * Handles a delete-message result by logging only: a debug line with the message ID when a
 * response arrives, an error line with the text when an error arrives.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log

internal class ChatViewModelDeleteMessageCallback(
    private val viewModel: ChatViewModel,
    private val messageId: String
) : (MelmeTixEmptyResponse?, String?) -> Unit {
    override fun invoke(response: MelmeTixEmptyResponse?, error: String?) {
        response?.let {
            log(ChatViewModel::class.java, LogLevel.Debug, ChatViewModelDeleteMessageSuccessLog(messageId))
        }
        // Checked independently of the response, so a call with both set logs twice and one with
        // neither logs nothing.
        error?.let { log(ChatViewModel::class.java, LogLevel.Error, ChatViewModelDeleteMessageErrorLog(it)) }
    }
}
