/*
 * Maps filtered client messages into (event type, pin info) pairs by wrapping each downstream
 * collector in PinMessageMapCollector.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.engagementsdk.chat.data.remote.PinMessageInfo
import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PinMessageMapFlow(
    private val upstream: Flow<RealTimeClientMessage>
) : Flow<Pair<PubnubChatEventType, PinMessageInfo>> {
    /**
     * This must sit after PinMessageFilterFlow, since the map collector asserts that the event
     * type is non-null.
     */
    override suspend fun collect(collector: FlowCollector<Pair<PubnubChatEventType, PinMessageInfo>>) {
        upstream
            .collect(PinMessageMapCollector(collector))
    }
}
