/*
 * Filters the realtime client's messages down to text and image deletion events, reads each one's
 * payload "id" as a string, drops missing or empty ids, and hands every remaining id, with the
 * session, to onDeletedMessageId.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.realtime.RealTimeMessagingClient
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Iterates through deleted events and invokes callback [onDeletedMessageId]
 */
internal class ChatMessageDeletionListener(
    private val client: RealTimeMessagingClient,
    private val session: ChatSession
) {

    /**
     * Collect delete events and invoke callback on each message id
     */
    suspend fun collectDeletedEvents() {
        // Suspends the caller until the upstream flow completes or the coroutine is cancelled.
        client
            .messageClientFlow
            .filter { message ->
                when (message.event.toPubnubChatEventType()) {
                    // Only these two types pass; an event that maps to any other type, or to null,
                    // is skipped.
                    PubnubChatEventType.MESSAGE_DELETED, PubnubChatEventType.IMAGE_DELETED -> true
                    else -> false
                }
            }
            .map { message ->
                message.event.toPubnubChatEventType()!! to message.payload.get("id")?.asString
            }.filter { event ->
                !event.second.isNullOrEmpty()
            }
            .map { event -> event.second }
            .collect { deletedMessageId ->
                onDeletedMessageId(session, deletedMessageId)
            }
    }
}
