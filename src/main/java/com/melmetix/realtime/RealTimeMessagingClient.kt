/*
 * Defines the contract for a messaging client. Messages and message actions arrive as two separate
 * flows, and channels are joined or left by passing lists of names.
 */
package com.melmetix.realtime

import com.melmetix.realtime.internal.InternalPubnubRealTimeMessagingClientImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Client for a real-time messaging service; [getInstance] returns the Pubnub based implementation.
 */
interface RealTimeMessagingClient {

    val messageClientFlow: Flow<RealTimeClientMessage>

    val messageActionFlow: Flow<RealTimeClientMessage>

    /**
     * Identifies the action by the message's timetoken together with the action's own timetoken on
     * that channel.
     */
    suspend fun removeMessageAction(channel: String, messageTimeToken: Long, pubnubActionToken: Long)

    fun start()

    fun stop()

    fun subscribe(channelList: List<String>)

    fun unsubscribe(channelList: List<String>)

    fun destroy()

    fun unsubscribeAll()

    companion object {
        fun getInstance(
            config: RealTimeMessagingClientConfig,
            scope: CoroutineScope
        ): RealTimeMessagingClient =
            InternalPubnubRealTimeMessagingClientImpl(config, scope)
    }
}
