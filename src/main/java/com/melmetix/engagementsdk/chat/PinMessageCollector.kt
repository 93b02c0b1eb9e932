/*
 * Dispatches decoded pin events to the session's message listener: pinned events pass the full
 * info, while unpinned events pass only its id.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.engagementsdk.chat.data.remote.PinMessageInfo
import kotlinx.coroutines.flow.FlowCollector

internal class PinMessageCollector(
    private val session: ChatSession
) : FlowCollector<Pair<PubnubChatEventType, PinMessageInfo>> {

    override suspend fun emit(value: Pair<PubnubChatEventType, PinMessageInfo>) {
        val (eventType, messageInfo) = value
        // The filter stages upstream pass only these two types, so the else branch is a no-op
        // guard.
        when (eventType) {
            PubnubChatEventType.MESSAGE_PINNED -> session.proxyMsgListener.onPinMessage(messageInfo)
            PubnubChatEventType.MESSAGE_UNPINNED -> session.proxyMsgListener.onUnPinMessage(messageInfo.id)
            else -> return
        }
    }
}
