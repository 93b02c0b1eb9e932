// Stand-in for com.pubnub.api.PubNub (PubNub Java SDK), which is not served in the API this code calls:
// an in-process message bus; what one instance publishes reaches the listeners of every connected
// instance of the same subscribe key that subscribes to the channel.
package com.pubnub.api

import com.google.gson.JsonElement
import com.pubnub.api.callbacks.Listener
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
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
        synchronized(this.channels) { this.channels.addAll(channels) }
        instances.addIfAbsent(this)
        status(PNStatus("PNConnectedCategory", affectedChannels = channels))
    }

    fun unsubscribe(channels: List<String>) {
        synchronized(this.channels) { this.channels.removeAll(channels.toSet()) }
    }

    fun unsubscribeAll() {
        synchronized(channels) { channels.clear() }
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
        val instances = CopyOnWriteArrayList<PubNub>()
        private val clock = AtomicLong()

        /** PubNub timetokens count 100-nanosecond units since the epoch; these also never repeat. */
        fun nextTimetoken(): Long =
            clock.updateAndGet { maxOf(it + 1, System.currentTimeMillis() * 10_000) }
    }
}
