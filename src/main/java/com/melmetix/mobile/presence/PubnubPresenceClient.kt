/*
 * Tracks presence on PubNub behind BasePresenceClient. One PubNub client is built on first use
 * from the SDK configuration and the profile. Its listener forwards every presence event to
 * onEvent. Each operation runs through withPubnub on sdkScope, so it returns at once and reports
 * through its completion callback. Queries pass channels through applyPrefix on the way out and
 * through rmPrefix on the way back.
 */
package com.melmetix.mobile.presence

import com.google.gson.JsonElement
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.serialization.gson
import com.melmetix.utils.LogLevel
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.Once
import com.melmetix.utils.log
import com.melmetix.utils.suspendLazy
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Presence over the realtime channel: joins, leaves, state changes and timeouts of the (prefixed)
 * channels reach the subscriptions of BasePresenceClient; attributes are the presence state.
 */
internal class PubnubPresenceClient(
    private val sdkConfigurationOnce: Once<SdkConfiguration>,
    private val currentProfileOnce: Once<MelmeTixProfile>,
    private val sdkScope: CoroutineScope
) : BasePresenceClient() {

    private val pubnubOnce: Once<PubNub> = suspendLazy {
        val config = sdkConfigurationOnce()
        val profile = currentProfileOnce()
        // With no realtime key this throws MelmeTixException, which withPubnub logs and hands to
        // the caller's onError.
        val key = config.pubNubKey ?: throw MelmeTixException("No realtime key configured")
        PubNub(PNConfiguration(UserId(profile.id)).apply {
            subscribeKey = key
            authKey = profile.accessToken
            // The publish key and the origin are set only when configured; otherwise PubNub's
            // defaults stay.
            config.pubnubPublishKey?.let { publishKey = it }
            config.pubnubOrigin?.let { origin = it }
            heartbeatInterval = config.pubnubHeartbeatInterval
            presenceTimeout = config.pubnubPresenceTimeout
        }).also { it.addListener(listener) }
    }

    private val listener = object : SubscribeCallback() {
        override fun status(pubnub: PubNub, pnStatus: PNStatus) {
            log(LogLevel.Debug) { "presence status: $pnStatus" }
        }

        // Passes on the event type, the user's uuid, the channel and the state as attributes. A
        // state that is not a JSON object arrives as null.
        override fun presence(pubnub: PubNub, pnPresenceEventResult: PNPresenceEventResult) {
            onEvent(
                pnPresenceEventResult.event,
                pnPresenceEventResult.uuid,
                pnPresenceEventResult.channel,
                pnPresenceEventResult.state?.toAttributes()
            )
        }
    }

    /**
     * Only a JSON object becomes a string map; arrays, primitives and JSON null give null.
     */
    private fun JsonElement.toAttributes(): Map<String, String>? =
        if (isJsonObject) gson.fromJson<Map<String, String>>(this, GSON_ATTRIBUTE_TYPE_DEF) else null

    /** Runs the call with the realtime client; a failure goes to onError. */
    private fun withPubnub(onError: (String?) -> Unit = {}, call: (PubNub) -> Unit) {
        sdkScope.launch {
            try {
                call(pubnubOnce())
            } catch (e: Exception) {
                log(LogLevel.Error) { e.message }
                onError(e.message)
            }
        }
    }

    override fun subscribeChannel(channels: List<String>) = withPubnub { it.subscribe(channels) }

    override fun unsubscribeChannel(channels: List<String>) = withPubnub { it.unsubscribe(channels) }

    override fun unsubscribeAllChannels() = withPubnub { it.unsubscribeAll() }

    /**
     * Answers with a map from each channel to the uuids present there. A failed status or a null
     * result completes with null and the exception message, which may itself be null.
     */
    override fun hereNow(channels: Set<String>, completion: (Map<String, List<String>>?, String?) -> Unit) =
        withPubnub({ completion(null, it) }) { pubnub ->
            pubnub.hereNow(channels.applyPrefix(), includeUUIDs = true).async { result, status ->
                if (status.error || result == null) completion(null, status.exception?.message)
                else completion(result.channels.entries.associate { (channel, data) -> channel.rmPrefix() to data.occupants.map { it.uuid } }, null)
            }
        }

    /**
     * The user id is sent as given; only the returned channel names pass through rmPrefix.
     */
    override fun whereNow(userId: String, completion: (List<String>?, String?) -> Unit) =
        withPubnub({ completion(null, it) }) { pubnub ->
            pubnub.whereNow(userId).async { result, status ->
                if (status.error || result == null) completion(null, status.exception?.message)
                else completion(result.channels.map { it.rmPrefix() }, null)
            }
        }

    /**
     * The answer is keyed by channel. A channel whose state is not a JSON object maps to an empty
     * attribute map.
     */
    override fun getAttributes(
        userId: String,
        channels: Set<String>,
        completion: (Map<String, Map<String, String>>?, String?) -> Unit
    ) = withPubnub({ completion(null, it) }) { pubnub ->
        pubnub.getPresenceState(channels.applyPrefix(), userId).async { result, status ->
            if (status.error || result == null) completion(null, status.exception?.message)
            else completion(result.stateByUUID.entries.associate { (channel, state) -> channel.rmPrefix() to state.toAttributes().orEmpty() }, null)
        }
    }

    /**
     * completion may be null, and then the outcome is dropped. On success it gets the state read
     * back as attributes.
     */
    override fun setAttributes(
        channels: Set<String>,
        attributes: Map<String, String>,
        completion: ((Map<String, String>?, String?) -> Unit)?
    ) = withPubnub({ completion?.invoke(null, it) }) { pubnub ->
        pubnub.setPresenceState(channels.applyPrefix(), attributes).async { result, status ->
            if (status.error || result == null) completion?.invoke(null, status.exception?.message)
            else completion?.invoke(result.state.toAttributes(), null)
        }
    }

    /**
     * The base cleanup runs first; the PubNub client is destroyed later, on sdkScope.
     */
    override fun destroy() {
        super.destroy()
        withPubnub { it.destroy() }
    }
}
