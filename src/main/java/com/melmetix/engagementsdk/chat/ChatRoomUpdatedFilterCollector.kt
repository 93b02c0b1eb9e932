/*
 * Lets ChatRoomUpdatedFilter pass only chatroom-updated messages on to its downstream collector.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRoomUpdatedFilterCollector(
    private val downstream: FlowCollector<RealTimeClientMessage>
) : FlowCollector<RealTimeClientMessage> {

    override suspend fun emit(value: RealTimeClientMessage) {
        // Other events, including ones that map to no known type, are dropped without emitting.
        if (value.event.toPubnubChatEventType() == PubnubChatEventType.CHATROOM_UPDATED) {
            downstream.emit(value)
        }
    }
}
