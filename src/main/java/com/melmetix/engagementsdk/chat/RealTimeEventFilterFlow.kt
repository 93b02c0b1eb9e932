/*
 * Narrows a stream of real-time client messages to chat message events. Each incoming event name
 * is mapped to a PubnubChatEventType, and only created, deleted and moderated messages are passed
 * downstream unchanged.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RealTimeEventFilterFlow(
    private val source: Flow<RealTimeClientMessage>
) : Flow<RealTimeClientMessage> {
    override suspend fun collect(collector: FlowCollector<RealTimeClientMessage>) {
        source.collect(object : FlowCollector<RealTimeClientMessage> {
            override suspend fun emit(value: RealTimeClientMessage) {
                // Every other mapped event type falls through to the else branch and is dropped
                // without being emitted or logged.
                when (value.event.toPubnubChatEventType()) {
                    PubnubChatEventType.MESSAGE_CREATED,
                    PubnubChatEventType.MESSAGE_DELETED,
                    PubnubChatEventType.MESSAGE_MODERATED -> {
                        collector.emit(value)
                    }
                    else -> {
                        // ignored event
                    }
                }
            }
        })
    }
}
