/*
 * Wraps a PubNub instance behind RealTimeMessagingClient and turns incoming chat messages and
 * message reactions into RealTimeClientMessage values on two shared flows. The PubNub instance is
 * built once from RealTimeMessagingClientConfig. Each flow adds its own SubscribeCallback to that
 * instance while it has collectors and removes it when collection ends. subscribe and unsubscribe
 * keep a local set of channels so that a channel already subscribed is not requested again.
 * destroy unsubscribes from everything before destroying the instance, and removeMessageAction
 * suspends until PubNub's async callback reports success or failure.
 */
package com.melmetix.realtime.internal

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.realtime.RealTimeMessagingClient
import com.melmetix.realtime.RealTimeMessagingClientConfig
import com.melmetix.serialization.extractStringOrEmpty
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNReconnectionPolicy
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class InternalPubnubRealTimeMessagingClientImpl(
    realTimeMessagingClientConfig: RealTimeMessagingClientConfig,
    scope: CoroutineScope
) : RealTimeMessagingClient {
    /**
     * Holds the channels this class has passed to pubnub.subscribe and not yet unsubscribed;
     * subscribe checks it to skip channels it already requested.
     */
    private val subscribedChannels = mutableSetOf<String>()

    /**
     * publishKey and origin replace the PNConfiguration defaults only when the config supplies
     * them; the other fields are always set.
     */
    private val pubnubConfiguration = PNConfiguration(UserId(realTimeMessagingClientConfig.uuid)).apply {
        authKey = realTimeMessagingClientConfig.authKey
        realTimeMessagingClientConfig.publishKey?.let {
            publishKey = it
        }
        realTimeMessagingClientConfig.origin?.let {
            origin = it
        }
        reconnectionPolicy = PNReconnectionPolicy.EXPONENTIAL
        subscribeKey = realTimeMessagingClientConfig.subscriberKey
        heartbeatInterval = realTimeMessagingClientConfig.pubnubHeartbeatInterval
        presenceTimeout = realTimeMessagingClientConfig.pubnubPresenceTimeout
    }
    /**
     * Built eagerly at construction, so the instance exists before any flow is collected or any
     * channel is subscribed.
     */
    internal var pubnub: PubNub = PubNub(pubnubConfiguration).also {
        log(InternalPubnubRealTimeMessagingClientImpl::class.java, LogLevel.Debug) {
            "PubNub is being initialized!"
        }
    }
    /**
     * shareIn with WhileSubscribed starts the callbackFlow on the first collector and cancels it
     * after the last one leaves, which runs awaitClose and detaches the listener. Replay is 0, so
     * messages that arrive with no collector, or before a collector joins, are never seen.
     */
    override val messageClientFlow: Flow<RealTimeClientMessage> =
        callbackFlow {
                val listener: SubscribeCallback = object : SubscribeCallback() {
                    override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
                        super.message(pubnub, pnMessageResult)
                        log(javaClass, LogLevel.Debug) { "Pubnub message:" + pnMessageResult.message.asJsonObject }
                        val eventName = pnMessageResult.message.asJsonObject.extractStringOrEmpty("event")
                        val payload =
                            pnMessageResult.message.asJsonObject["payload"] as JsonObject
                        // A missing timetoken becomes 0. The category tag separates these items
                        // from the reaction items that messageActionFlow emits.
                        val eventMessage = RealTimeClientMessage(
                            event = eventName,
                            payload = payload,
                            timeToken = pnMessageResult.timetoken ?: 0L,
                            category = "chat-message",
                            channel = pnMessageResult.channel
                        )
                        // trySend never suspends, so the PubNub callback thread is not blocked. It
                        // fails when the channel is closed or its buffer is full, and in that case
                        // the message is only logged and then dropped.
                        val sendResult = trySend(eventMessage)
                        if (!sendResult.isFailure) {
                            log(javaClass, LogLevel.Debug) {
                                "pubnub event flow send"
                            }
                        } else {
                            log(javaClass, LogLevel.Error) {
                                sendResult.exceptionOrNull()?.message
                            }
                        }
                    }

                    // Status changes are only logged and never emitted on the flow.
                    override fun status(pubnub: PubNub, pnStatus: PNStatus) {
                        log(javaClass, LogLevel.Debug) {
                            "Pubnub Status:$pnStatus"
                        }
                    }
                }
                pubnub.addListener(listener)

                // Keeps the producer alive until sharing stops; removing the listener then stops
                // PubNub from calling into a closed channel.
                awaitClose {
                    pubnub.removeListener(listener)
                }
            }.shareIn(scope, SharingStarted.WhileSubscribed(), 0)

    override val messageActionFlow: Flow<RealTimeClientMessage> =
        callbackFlow {
                // This is a separate listener from the one in messageClientFlow, and it handles
                // only message actions, so each flow sees only its own kind of event.
                val listener: SubscribeCallback = object : SubscribeCallback() {
                    override fun messageAction(
                        pubnub: PubNub,
                        pnMessageActionResult: PNMessageActionResult
                    ) {
                        super.messageAction(pubnub, pnMessageActionResult)
                        log(javaClass, LogLevel.Debug) {
                            "Pubnub messageAction: ${pnMessageActionResult.messageAction}"
                        }
                        val payload = JsonObject()
                        payload.add(
                            "isOwnReaction",
                            JsonPrimitive(pubnub.configuration.userId == pnMessageActionResult.messageAction.uuid?.let {
                                UserId(
                                    it
                                )
                            })
                        )
                        // A missing timetoken is stored as JsonNull, so both token keys are always
                        // present in the payload.
                        payload.add(
                            "actionPubnubToken",
                            pnMessageActionResult.messageAction.actionTimetoken?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE
                        )
                        payload.add(
                            "messagePubnubToken",
                            pnMessageActionResult.messageAction.messageTimetoken?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE
                        )
                        payload.addProperty("emojiId", pnMessageActionResult.messageAction.value)
                        payload.addProperty("userId", pnMessageActionResult.messageAction.uuid)
                        // The event name is taken as PubNub reports it, so consumers tell
                        // different action events apart through this field.
                        val eventName = pnMessageActionResult.event
                        val eventMessage = RealTimeClientMessage(
                            event = eventName,
                            payload = payload,
                            timeToken = pnMessageActionResult.timetoken ?: 0L,
                            category = "chat-message-reaction",
                            channel = pnMessageActionResult.channel
                        )
                        val sendResult = trySend(eventMessage)
                        if (!sendResult.isFailure) {
                            log(javaClass, LogLevel.Debug) {
                                "pubnub event flow send"
                            }
                        } else {
                            log(javaClass, LogLevel.Error) {
                                sendResult.exceptionOrNull()?.message
                            }
                        }
                    }

                    override fun status(pubnub: PubNub, pnStatus: PNStatus) {
                        log(javaClass, LogLevel.Debug) {
                            "Pubnub Status:$pnStatus"
                        }
                    }
                }
                pubnub.addListener(listener)

                awaitClose {
                    pubnub.removeListener(listener)
                }
            }.shareIn(scope, SharingStarted.WhileSubscribed(), 0)

    /**
     * Unsubscribing first leaves the channels and clears the local set while the instance is still
     * usable; after destroy the instance is not reused by this class.
     */
    override fun destroy() {
        unsubscribeAll()
        pubnub.destroy()
    }

    override suspend fun removeMessageAction(
        channel: String,
        messageTimeToken: Long,
        pubnubActionToken: Long
    ) {
        // Connects PubNub's async callback to the suspending caller. Each branch resumes exactly
        // once. On error the caller gets the status exception, or a generic Exception when PubNub
        // supplies none.
        suspendCoroutine<Unit> {
            pubnub.removeMessageAction(
                channel = channel,
                messageTimetoken = messageTimeToken,
                actionTimetoken = pubnubActionToken
            ).async { result, status ->
                if (!status.error) {
                    log(InternalPubnubRealTimeMessagingClientImpl::class.java, LogLevel.Debug) {
                        "own message action removed"
                    }
                    it.resume(Unit)
                } else {
                    status.exception?.printStackTrace()
                    it.resumeWithException(
                        status.exception ?: Exception("Error Removing Pubnub Action")
                    )
                }
            }
        }
    }

    /**
     * Reconnects with whatever subscriptions PubNub still holds, and relies on the instance
     * already existing from construction.
     */
    override fun start() {
        pubnub.reconnect()
    }

    /**
     * Disconnects but leaves subscribedChannels untouched, so the set still lists the channels
     * when start reconnects.
     */
    override fun stop() {
        pubnub.disconnect()
    }

    override fun subscribe(channels: List<String>) {
        log(InternalPubnubRealTimeMessagingClientImpl::class.java, LogLevel.Debug) {
            "Real Time Subscribe:${channels.size}"
        }
        // Only channels not yet tracked are forwarded. Example: with {a} tracked, input [a, b, b]
        // gives list [b, b]; repeats within the input are not filtered, but the set keeps b only
        // once.
        val list = mutableListOf<String>()
        channels.forEach {
            if (!subscribedChannels.contains(it)) {
                list.add(it)
            }
        }
        pubnub.subscribe(list)
        subscribedChannels.addAll(list)
    }

    override fun unsubscribe(channels: List<String>) {
        // All given channels are forwarded, including ones this class never tracked; removing an
        // untracked name from the set changes nothing.
        pubnub.unsubscribe(channels)
        channels.forEach {
            subscribedChannels.remove(it)
        }
    }

    override fun unsubscribeAll() {
        // Clearing the set lets a later subscribe request every channel again.
        pubnub.unsubscribeAll()
        subscribedChannels.clear()
    }
}
