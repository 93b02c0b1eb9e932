// Stand-in for com.pubnub.api.PubNub (PubNub Java SDK), which is not served in the API this code calls:
// an in-process message bus; what one instance publishes reaches the listeners of every connected
// instance of the same subscribe key that subscribes to the channel.
package com.pubnub.api

import com.google.gson.JsonElement
import com.pubnub.api.callbacks.Listener
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.presence.PNGetStateResult
import com.pubnub.api.models.consumer.presence.PNHereNowChannelData
import com.pubnub.api.models.consumer.presence.PNHereNowOccupantData
import com.pubnub.api.models.consumer.presence.PNHereNowResult
import com.pubnub.api.models.consumer.presence.PNSetStateResult
import com.pubnub.api.models.consumer.presence.PNWhereNowResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.google.gson.Gson
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageAction
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class PubNub(val configuration: PNConfiguration) {
    private val listeners = CopyOnWriteArrayList<Listener>()
    private val channels = mutableSetOf<String>()
    private var connected = true

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun subscribe(channels: List<String>) {
        val joined = synchronized(this.channels) { channels.filter { this.channels.add(it) } }
        instances.addIfAbsent(this)
        status(PNStatus("PNConnectedCategory", affectedChannels = channels))
        joined.forEach { announce(PRESENCE_JOIN, it, null) }
    }

    fun unsubscribe(channels: List<String>) {
        val left = synchronized(this.channels) { channels.filter { this.channels.remove(it) } }
        left.forEach { announce(PRESENCE_LEAVE, it, null) }
    }

    fun unsubscribeAll() {
        unsubscribe(synchronized(channels) { channels.toList() })
    }

    /** Who is subscribed to each of the channels (with their presence state). */
    fun hereNow(channels: List<String>, includeState: Boolean = false, includeUUIDs: Boolean = true): Call<PNHereNowResult> = Call {
        val data = channels.associateWith { channel ->
            val uuids = instances.filter { it.configuration.subscribeKey == configuration.subscribeKey && synchronized(it.channels) { channel in it.channels } }
                .map { it.configuration.userId.value }.distinct()
            PNHereNowChannelData(channel, uuids.size, if (includeUUIDs) uuids.map { PNHereNowOccupantData(it, if (includeState) states[channel to it] else null) } else emptyList())
        }
        PNHereNowResult(data.size, data.values.sumOf { it.occupancy }, data)
    }

    /** The channels the user is subscribed to. */
    fun whereNow(uuid: String): Call<PNWhereNowResult> = Call {
        PNWhereNowResult(instances.filter { it.configuration.subscribeKey == configuration.subscribeKey && it.configuration.userId.value == uuid }
            .flatMap { synchronized(it.channels) { it.channels.toList() } }.filterNot { it.endsWith(PRESENCE_SUFFIX) }.distinct())
    }

    /** Sets this user's state on the channels and announces it to their presence listeners. */
    fun setPresenceState(channels: List<String>, state: Any): Call<PNSetStateResult> = Call {
        val json = gson.toJsonTree(state)
        channels.forEach { states[it to configuration.userId.value] = json; announce(PRESENCE_STATE_CHANGE, it, json) }
        PNSetStateResult(json)
    }

    /** The user's state on each of the channels where one was set. */
    fun getPresenceState(channels: List<String>, uuid: String): Call<PNGetStateResult> = Call {
        PNGetStateResult(channels.mapNotNull { channel -> states[channel to uuid]?.let { channel to it } }.toMap())
    }

    /** Presence of a channel goes to the subscribers of "<channel>-pnpres". */
    private fun announce(event: String, channel: String, state: JsonElement?) {
        if (channel.endsWith(PRESENCE_SUFFIX)) return
        val result = PNPresenceEventResult(event, configuration.userId.value, channel, state, nextTimetoken())
        receivers(channel + PRESENCE_SUFFIX).forEach { pubnub -> pubnub.callbacks().forEach { it.presence(pubnub, result) } }
    }

    fun disconnect() {
        connected = false
    }

    fun reconnect() {
        connected = true
    }

    fun destroy() {
        unsubscribeAll()
        listeners.clear()
        instances.remove(this)
    }

    /** Delivers the message to every subscriber of the channel; the call gets its timetoken. */
    fun publish(channel: String, message: JsonElement): Call<Long> = Call {
        val timetoken = nextTimetoken()
        receivers(channel).forEach { pubnub ->
            val result = PNMessageResult(channel, message, configuration.userId.value, timetoken)
            pubnub.callbacks().forEach { it.message(pubnub, result) }
        }
        timetoken
    }

    /** Announces the removal of a message action (a reaction) to the subscribers of the channel. */
    fun removeMessageAction(channel: String, messageTimetoken: Long, actionTimetoken: Long): Call<Unit> = Call {
        val action = PNMessageAction("reaction", "", messageTimetoken, configuration.userId.value, actionTimetoken)
        val timetoken = nextTimetoken()
        receivers(channel).forEach { pubnub ->
            val result = PNMessageActionResult("removed", channel, action, timetoken)
            pubnub.callbacks().forEach { it.messageAction(pubnub, result) }
        }
    }

    private fun callbacks() = listeners.filterIsInstance<SubscribeCallback>()

    private fun status(status: PNStatus) = callbacks().forEach { it.status(this, status) }

    private fun receivers(channel: String) = instances.filter {
        it.connected && it.configuration.subscribeKey == configuration.subscribeKey &&
            synchronized(it.channels) { channel in it.channels }
    }

    /** A request: async runs it and hands the callback its result, or an error status. */
    class Call<T>(private val work: () -> T) {
        fun async(callback: (T?, PNStatus) -> Unit) {
            try {
                callback(work(), PNStatus("PNAcknowledgmentCategory"))
            } catch (e: Exception) {
                callback(null, PNStatus("PNUnknownCategory", error = true, exception = e))
            }
        }
    }

    private companion object {
        const val PRESENCE_SUFFIX = "-pnpres"
        const val PRESENCE_JOIN = "join"
        const val PRESENCE_LEAVE = "leave"
        const val PRESENCE_STATE_CHANGE = "state-change"
        val gson = Gson()
        val states = java.util.concurrent.ConcurrentHashMap<Pair<String, String>, JsonElement>()
        val instances = CopyOnWriteArrayList<PubNub>()
        private val clock = AtomicLong()

        /** PubNub timetokens count 100-nanosecond units since the epoch; these also never repeat. */
        fun nextTimetoken(): Long =
            clock.updateAndGet { maxOf(it + 1, System.currentTimeMillis() * 10_000) }
    }
}
