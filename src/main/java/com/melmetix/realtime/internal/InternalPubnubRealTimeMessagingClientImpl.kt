package com.melmetix.realtime.internal

import com.google.android.gms.internal.ads.oz1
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
import app.search.mapper.b_2
import jp.i_2
import kotlinx.coroutines.flow.f_2
import kotlinx.coroutines.flow.g1_2
import kotlinx.coroutines.i0_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class InternalPubnubRealTimeMessagingClientImpl(
    realTimeMessagingClientConfig: RealTimeMessagingClientConfig,
    scope: i0_2
) : RealTimeMessagingClient {
    /**
     * This holds the channels subscribed through this client and not yet unsubscribed. It is used
     * to skip repeat subscriptions and is emptied by unsubscribeAll.
     */
    private val subscribedChannels = mutableSetOf<String>()

    private val pubnubConfiguration = PNConfiguration(UserId(realTimeMessagingClientConfig.uuid)).apply {
        authKey = realTimeMessagingClientConfig.authKey
        // The publish key and origin are set only when the config provides them, otherwise the
        // PubNub defaults stay.
        realTimeMessagingClientConfig.publishKey?.let {
            publishKey = it
        }
        realTimeMessagingClientConfig.origin?.let {
            origin = it
        }
        // Exponential backoff keeps retrying after a dropped connection with growing delays,
        // instead of giving up.
        reconnectionPolicy = PNReconnectionPolicy.EXPONENTIAL
        subscribeKey = realTimeMessagingClientConfig.subscriberKey
        heartbeatInterval = realTimeMessagingClientConfig.pubnubHeartbeatInterval
        presenceTimeout = realTimeMessagingClientConfig.pubnubPresenceTimeout
    }
    internal var pubnub: PubNub = PubNub(pubnubConfiguration).also {
        log(InternalPubnubRealTimeMessagingClientImpl::class.java, LogLevel.Debug) {
            "PubNub is being initialized!"
        }
    }
    private val messageClientFlow =
        oz1.r(oz1.c {
                val listener: SubscribeCallback = object : SubscribeCallback() {
                    override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
                        super.message(pubnub, pnMessageResult)
                        log(javaClass, LogLevel.Debug) { "Pubnub message:" + pnMessageResult.message.e() }
                        val eventName = pnMessageResult.message.e().extractStringOrEmpty("event")
                        val payload =
                            pnMessageResult.message.e().d["payload"] as c8.r_2
                        val eventMessage = RealTimeClientMessage(
                            event = eventName,
                            payload = payload,
                            timeStamp = pnMessageResult.timetoken ?: 0L,
                            messageType = "chat-message",
                            channel = pnMessageResult.channel
                        )
                        val sendResult = b_2.k(this@c, eventMessage)
                        if (sendResult !is i_2.b_2) {
                            log(javaClass, LogLevel.Debug) {
                                "pubnub event flow send"
                            }
                        } else {
                            log(javaClass, LogLevel.Error) {
                                i_2.a(sendResult)?.message
                            }
                        }
                    }

                    override fun status(pubnub: PubNub, pnStatus: PNStatus) {
                        log(javaClass, LogLevel.Debug) {
                            "Pubnub Status:$pnStatus"
                        }
                    }
                }
                // Each flow registers its own listener. Both listeners receive every callback, but
                // each forwards only the kind it overrides, either messages or message actions.
                pubnub.addListener(listener)

                jp.p_2.a(this) {
                    pubnub.removeListener(listener)
                }
            },
            scope,
            g1_2.a_2.a(0L, 3),
            0
        )

    private val messageActionFlow =
        oz1.r(oz1.c {
                val listener: SubscribeCallback = object : SubscribeCallback() {
                    override fun messageAction(
                        pubnub: PubNub,
                        pnMessageActionResult: PNMessageActionResult
                    ) {
                        super.messageAction(pubnub, pnMessageActionResult)
                        log(javaClass, LogLevel.Debug) {
                            "Pubnub messageAction: ${pnMessageActionResult.messageAction}"
                        }
                        val payload = c8.r_2()
                        payload.l(
                            "isOwnReaction",
                            c8.u_2(pubnub.configuration.userId == pnMessageActionResult.messageAction.uuid?.let {
                                UserId(
                                    it
                                )
                            })
                        )
                        payload.l(
                            "actionPubnubToken",
                            pnMessageActionResult.messageAction.actionTimetoken?.let { c8.u_2(it) } ?: c8.q_2.d
                        )
                        payload.l(
                            "messagePubnubToken",
                            pnMessageActionResult.messageAction.messageTimetoken?.let { c8.u_2(it) } ?: c8.q_2.d
                        )
                        payload.m("emojiId", pnMessageActionResult.messageAction.value)
                        payload.m("userId", pnMessageActionResult.messageAction.uuid)
                        val eventName = pnMessageActionResult.event
                        val eventMessage = RealTimeClientMessage(
                            event = eventName,
                            payload = payload,
                            timeStamp = pnMessageActionResult.timetoken ?: 0L,
                            messageType = "chat-message-reaction",
                            channel = pnMessageActionResult.channel
                        )
                        val sendResult = b_2.k(this@c, eventMessage)
                        if (sendResult !is i_2.b_2) {
                            log(javaClass, LogLevel.Debug) {
                                "pubnub event flow send"
                            }
                        } else {
                            log(javaClass, LogLevel.Error) {
                                i_2.a(sendResult)?.message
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

                jp.p_2.a(this) {
                    pubnub.removeListener(listener)
                }
            },
            scope,
            g1_2.a_2.a(0L, 3),
            0
        )

    override fun destroy() {
        // Unsubscribing first empties the tracked set and leaves the channels before the PubNub
        // instance is released.
        unsubscribeAll()
        pubnub.destroy()
    }

    override fun getMessageActionFlow(): f_2<RealTimeClientMessage> {
        return messageActionFlow
    }

    override fun getMessageClientFlow(): f_2<RealTimeClientMessage> {
        return messageClientFlow
    }

    override suspend fun removeMessageAction(
        channel: String,
        messageTimeToken: Long,
        pubnubActionToken: Long
    ) {
        // This bridges the PubNub callback into a suspend call. Success resumes with Unit. An
        // error with no exception attached still resumes with a generic Exception, so the caller
        // never hangs on a failed removal.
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

    override fun start() {
        // Reconnect resumes the subscriptions this PubNub instance already holds. Stop does not
        // clear subscribedChannels, so a start after a stop continues with the same channels.
        pubnub.reconnect()
    }

    override fun stop() {
        pubnub.disconnect()
    }

    override fun subscribe(channels: List<String>) {
        log(InternalPubnubRealTimeMessagingClientImpl::class.java, LogLevel.Debug) {
            "Real Time Subscribe:${channels.size}"
        }
        // Only channels not already tracked are sent to PubNub. For example, with {a} tracked,
        // subscribing to [a, b] sends [b]. A repeated new name in the input list is passed through
        // twice, but the set keeps it once.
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
        // Every given channel is passed to PubNub, even ones this client never tracked. Removing
        // an untracked name from the set does nothing.
        pubnub.unsubscribe(channels)
        channels.forEach {
            subscribedChannels.remove(it)
        }
    }

    override fun unsubscribeAll() {
        pubnub.unsubscribeAll()
        subscribedChannels.clear()
    }
}
