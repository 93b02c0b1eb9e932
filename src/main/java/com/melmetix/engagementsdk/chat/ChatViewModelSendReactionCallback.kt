/*
 * Handles a send-reaction result: an error is logged and passed on to the session's error
 * delegate, if any, and a response is logged at debug level.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log

internal class ChatViewModelSendReactionCallback(private val viewModel: ChatViewModel) :
    (MelmeTixEmptyResponse?, String?) -> Unit {
    override fun invoke(response: MelmeTixEmptyResponse?, error: String?) {
        // The delegate is reached by casting chatSession to ChatSession, and is skipped when it is
        // null; logging happens first either way.
        error?.let {
            log(ChatViewModel::class.java, LogLevel.Error, ChatViewModelSendReactionErrorLog(it))
            (viewModel.chatSession as ChatSession).errorDelegate?.onError(it)
        }
        response?.let {
            log(ChatViewModel::class.java, LogLevel.Debug, ChatViewModelSendReactionSuccessLog)
        }
    }
}
