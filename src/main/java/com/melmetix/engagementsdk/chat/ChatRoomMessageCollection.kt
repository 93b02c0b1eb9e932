/*
 * Turns chat room additions, invitations and profile block or unblock events from the real-time
 * message stream into client callbacks. The flow is narrowed to those four event types, and each
 * payload is parsed with the shared Gson instance into its model type. Handling is then launched
 * on the client's uiScope. The function suspends for as long as the flow keeps emitting.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.BlockedInfo
import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.PubnubChatEventType.BLOCK_PROFILE
import com.melmetix.common.model.PubnubChatEventType.UNBLOCK_PROFILE
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.engagementsdk.publicapis.ChatRoomAdd
import com.melmetix.engagementsdk.publicapis.ChatRoomInvitation
import com.melmetix.realtime.RealTimeMessagingClient
import com.melmetix.serialization.gson
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Returns only when messageClientFlow completes or the calling coroutine is cancelled. A payload
 * Gson cannot parse throws out of collect and ends collection.
 */
internal suspend fun collectChatRoomMessages(
    client: InternalMelmeTixChatClient,
    realTimeMessagingClient: RealTimeMessagingClient
) {
    realTimeMessagingClient.messageClientFlow
        // only chat room and profile block events are handled here
        .filter {
            // The event string is converted here for filtering and converted again in the when
            // below, so both places must accept the same four types.
            val pubnubType = it.event.toPubnubChatEventType()
            pubnubType == PubnubChatEventType.CHATROOM_ADDED ||
                pubnubType == PubnubChatEventType.CHATROOM_INVITE ||
                pubnubType == BLOCK_PROFILE ||
                pubnubType == UNBLOCK_PROFILE
        }.collect {
            // Because of the filter above, only the four listed types reach this when.
            when (it.event.toPubnubChatEventType()) {
                PubnubChatEventType.CHATROOM_ADDED ->
                    (gson.fromJson<ChatRoomAdd>(it.payload, object : TypeToken<ChatRoomAdd>() {}.type))
                        .let { chatRoomAdd ->
                            client.uiScope.launch {
                                // Parsing runs in the collector, but handling is launched as a
                                // separate coroutine, so a slow handler does not hold up the next
                                // message.
                                handleChatRoomAdd(
                                    client,
                                    chatRoomAdd
                                )
                            }
                        }

                // Follows the same parse-then-launch path as CHATROOM_ADDED, using a
                // ChatRoomInvitation payload.
                PubnubChatEventType.CHATROOM_INVITE ->
                    (
                        gson.fromJson<ChatRoomInvitation>(
                            it.payload,
                            object :
                                TypeToken<ChatRoomInvitation>() {}.type
                        )
                        ).let { invitation ->
                        client.uiScope.launch {
                            handleChatRoomInvitation(
                                client,
                                invitation
                            )
                        }
                    }

                BLOCK_PROFILE -> (
                    gson.fromJson<BlockedInfo>(
                        it.payload,
                        object :
                            TypeToken<BlockedInfo>() {}.type
                    )
                    ).let {
                    client.uiScope.launch {
                        // Every delegate in internalChatRoomDelegate receives the same
                        // BlockedInfo. If no delegates are registered, the event is dropped.
                        client.internalChatRoomDelegate.values.forEach { chatRoomDelegate ->
                            chatRoomDelegate.onBlockProfile(it)
                        }
                    }
                }

                UNBLOCK_PROFILE -> (
                    gson.fromJson<BlockedInfo>(
                        it.payload,
                        object :
                            TypeToken<BlockedInfo>() {}.type
                    )
                    ).let {
                    client.uiScope.launch {
                        // Unblock passes only the id and blockedProfileID fields, not the whole
                        // BlockedInfo.
                        client.internalChatRoomDelegate.values.forEach { chatRoomDelegate ->
                            chatRoomDelegate.onUnBlockProfile(
                                it.id,
                                it.blockedProfileID
                            )
                        }
                    }
                }

                else -> log(CoroutineScope::class.java, LogLevel.Error) {
                    "Event: ${it.event.toPubnubChatEventType()} not supported"
                }
            }
        }
}
