/*
 * Decodes each upstream item's payload into a ChatRoom with Gson and forwards it downstream.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.serialization.gson
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRoomMapCollector<T>(
    private val downstream: FlowCollector<ChatRoom>
) : FlowCollector<T> {

    /**
     * Every item must be a RealTimeClientMessage, or the cast throws before anything is emitted.
     */
    override suspend fun emit(value: T) = downstream.emit(value.let { it as RealTimeClientMessage }
        .let { gson.fromJson(it.payload, ChatRoom::class.java) })
}
