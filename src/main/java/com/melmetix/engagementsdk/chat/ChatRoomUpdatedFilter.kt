package com.melmetix.engagementsdk.chat

import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only chat room updated events from the upstream flow downstream
 */
internal class ChatRoomUpdatedFilter(private val upstream: Flow<RealTimeClientMessage>) :
    Flow<RealTimeClientMessage> {
    override suspend fun collect(collector: FlowCollector<RealTimeClientMessage>) {
        // Each collect call collects upstream again, through a new filtering collector that wraps
        // this collector.
        upstream.collect(ChatRoomUpdatedFilterCollector(collector))
    }
}
