/*
 * Decodes a pin or unpin client message into a pair of its event type and its pin info, and emits
 * that pair downstream.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.engagementsdk.chat.data.remote.PinMessageInfo
import com.melmetix.engagementsdk.chat.data.remote.PubnubPinMessageInfo
import com.melmetix.engagementsdk.chat.data.remote.toPinMessageInfo
import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.serialization.gson
import kotlinx.coroutines.flow.FlowCollector

internal class PinMessageMapCollector(
    private val downstream: FlowCollector<Pair<PubnubChatEventType, PinMessageInfo>>
) : FlowCollector<RealTimeClientMessage> {

    override suspend fun emit(value: RealTimeClientMessage) {
        // The !! requires the event to convert to a non-null type, which PinMessageFilterCollector
        // ensures upstream; the payload is parsed as PubnubPinMessageInfo and then converted.
        downstream.emit(
            value.event.toPubnubChatEventType()!! to
                gson.fromJson<PubnubPinMessageInfo>(
                    value.payload,
                    PubnubPinMessageInfo::class.java
                ).toPinMessageInfo()
        )
    }
}
