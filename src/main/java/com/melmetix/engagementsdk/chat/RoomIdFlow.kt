/*
 * Maps a flow of nullable chat rooms to a flow of their ids, emitting one id for each room
 * received.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RoomIdFlow(
    private val source: Flow<ChatRoom?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(object : FlowCollector<ChatRoom?> {
            override suspend fun emit(value: ChatRoom?) {
                // A null room becomes a null id rather than being skipped.
                collector.emit(value?.id)
            }
        })
    }
}
