/*
 * Handles a remove-reaction result: an error is logged and then forwarded to the session's error
 * delegate when one is set, and a response is logged at debug level.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log

internal class ChatViewModelRemoveReactionCallback(private val viewModel: ChatViewModel) :
    (MelmeTixEmptyResponse?, String?) -> Unit {
    override fun invoke(response: MelmeTixEmptyResponse?, error: String?) {
        error?.let {
            log(ChatViewModel::class.java, LogLevel.Error, ChatViewModelRemoveReactionErrorLog(it))
            (viewModel.chatSession as ChatSession).errorDelegate?.onError(it)
        }
        // Checked separately from the error, so a call carrying both an error and a response also
        // logs success.
        response?.let {
            log(ChatViewModel::class.java, LogLevel.Debug, ChatViewModelRemoveReactionSuccessLog)
        }
    }
}
