/*
 * Acts as a flow collector that hands each chat message it receives straight to the session's
 * proxy message listener, in arrival order.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import kotlinx.coroutines.flow.FlowCollector

internal class ChatMessageCollector(
    private val session: ChatSession
) : FlowCollector<MelmeTixChatMessage> {

    override suspend fun emit(message: MelmeTixChatMessage) {
        this.session.proxyMsgListener.onNewMessage(message)
    }
}
