/*
 * Turns client messages into chat rooms by wrapping each downstream collector in
 * ChatRoomMapCollector.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRoomMapFlow(private val upstream: Flow<RealTimeClientMessage>) : Flow<ChatRoom> {
    /**
     * Nothing is decoded until collection starts, and each call collects upstream again.
     */
    override suspend fun collect(collector: FlowCollector<ChatRoom>) {
        upstream
            .collect(ChatRoomMapCollector(collector))
    }
}
