/*
 * Runs the pin pipeline: client messages are filtered to pin events, decoded into pairs, then
 * dispatched to the session listener.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.realtime.RealTimeMessagingClient

internal class PinMessageFlowCollection(
    private val client: RealTimeMessagingClient,
    private val session: ChatSession
) {

    suspend fun run() {
        PinMessageMapFlow(PinMessageFilterFlow(client.messageClientFlow))
            .collect(PinMessageCollector(session))
    }
}
