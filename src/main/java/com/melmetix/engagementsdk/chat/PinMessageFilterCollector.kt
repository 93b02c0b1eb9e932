/*
 * Forwards a client message downstream only when its event converts to MESSAGE_PINNED or
 * MESSAGE_UNPINNED, dropping all others.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.FlowCollector

internal class PinMessageFilterCollector(
    private val downstream: FlowCollector<RealTimeClientMessage>
) : FlowCollector<RealTimeClientMessage> {

    override suspend fun emit(value: RealTimeClientMessage) {
        // The event is converted once per message; a null result matches neither type and is
        // dropped.
        value.event.toPubnubChatEventType().let {
            if (it == PubnubChatEventType.MESSAGE_PINNED || it == PubnubChatEventType.MESSAGE_UNPINNED) {
                downstream.emit(value)
            }
        }
    }
}
