/*
 * Runs the chat-room update pipeline: client messages are filtered to room updates, decoded, then
 * handed to the session's listener.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.realtime.RealTimeMessagingClient

internal class ChatRoomFlowCollection(
    private val client: RealTimeMessagingClient,
    private val session: ChatSession
) {

    suspend fun run() {
        ChatRoomMapFlow(ChatRoomMessageFilterFlow(client.messageClientFlow))
            .collect(ChatRoomMessageCollector(session))
    }
}
