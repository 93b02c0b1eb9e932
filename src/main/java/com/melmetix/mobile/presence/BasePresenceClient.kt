/*
 * Keeps a registry of presence subscriptions and routes incoming presence events to them, while
 * the real channel transport is left to subclasses through the open subscribe and unsubscribe
 * hooks, which do nothing here. Public channel names gain the prefix before they reach the hooks,
 * and the prefix is stripped again from the channel placed in delivered events.
 * subscribeForPresence adds an InternalPresenceEventCallback to the shared synchronized list.
 * onEvent looks callbacks up in that list by prefixed channel and invokes each one.
 * unsubscribeForPresence removes one entry and drops only the channels that no other subscription
 * still uses.
 */
package com.melmetix.mobile.presence

import com.melmetix.common.toNewCallback
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.mobile.presence.models.JoinEvent
import com.melmetix.mobile.presence.models.LeaveEvent
import com.melmetix.mobile.presence.models.PresenceEvent
import com.melmetix.mobile.presence.models.PresenceEventCallback
import com.melmetix.mobile.presence.models.TimeoutEvent
import com.melmetix.mobile.presence.models.UpdateEvent
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import java.util.Collections

open class BasePresenceClient : MelmeTixPresenceClient {
    open fun subscribeChannel(channels: List<String>) {}
    open fun unsubscribeChannel(channels: List<String>) {}
    open fun unsubscribeAllChannels() {}
    /**
     * Open so a subclass can change the namespace; every outgoing name becomes prefix, underscore,
     * name, so "lobby" becomes "demo_lobby".
     */
    open val prefix = "demo"
    /**
     * Shared by subscribe, unsubscribe and event dispatch; the synchronized wrapper makes single
     * add and remove calls atomic, but iteration still needs the list's own lock.
     */
    val activePresenceSubscriptions =
        Collections.synchronizedList(mutableListOf<InternalPresenceEventCallback>())
    fun Collection<String>.applyPrefix() = map { "${prefix}_$it" }

    /** The subscriptions listing the channel, copied under the list's lock before any callback runs. */
    private fun subscriptionsOn(channel: String) =
        synchronized(activePresenceSubscriptions) { activePresenceSubscriptions.filter { channel in it.channels } }

    /**
     * Inverse of applyPrefix for one name; a name without the prefix comes back unchanged.
     */
    fun String.rmPrefix(): String = removePrefix("${prefix}_")

    /**
     * Presence subscriptions are torn down first, through their per-channel bookkeeping, and only
     * then the catch-all channel unsubscribe runs.
     */
    override fun destroy() {
        unsubscribeAllPresence()
        unsubscribeAllChannels()
    }

    override fun joinChannels(channels: Set<String>) {
        subscribeChannel(channels.toList().applyPrefix())
    }

    override fun leaveChannels(channels: Set<String>) {
        unsubscribeChannel(channels.toList().applyPrefix())
    }

    override fun subscribeForPresence(
        channels: Set<String>,
        callback: (PresenceEvent) -> Unit
    ): PresenceEventCallback {
        val preparedChannels = channels.applyPrefix()
        val presenceEventCallback =
            InternalPresenceEventCallback(preparedChannels.toSet(), callback)
        activePresenceSubscriptions.add(presenceEventCallback)
        // The hook gets the suffixed names: "lobby" is "demo_lobby" in channels and
        // "demo_lobby-pnpres" here, while event matching uses the unsuffixed channels set.
        subscribeChannel(presenceEventCallback.presenceChannels)
        // The returned handle is what unsubscribeForPresence needs to find and remove this
        // subscription.
        return presenceEventCallback
    }

    override fun unsubscribeForPresence(callback: PresenceEventCallback) {
        // Handles not created by subscribeForPresence are ignored without error.
        if (callback is InternalPresenceEventCallback) {
            // Flagged before removal, so isActive reports false as soon as unsubscribing starts.
            callback.active = false
            val callbackChannels = callback.presenceChannels.toSet()
            // Union of every other subscription's presence channels; these must stay subscribed.
            val otherChannels =
                activePresenceSubscriptions.filter { it != callback }
                    .fold(setOf<String>()) { acc, internalPresenceEventCallback ->
                        acc + internalPresenceEventCallback.presenceChannels
                    }
            // Example: this subscription on {a, b} and another on {b} leaves only a's presence
            // channel to unsubscribe.
            val unusedChannels = callbackChannels.toMutableSet().also {
                it.removeAll(otherChannels)
            }
            unsubscribeChannel(unusedChannels.toList())
            activePresenceSubscriptions.remove(callback)
        }
    }

    override fun unsubscribeAllPresence() {
        // Iterates a copy because unsubscribeForPresence removes from the list, which would
        // otherwise break iteration of the live list.
        activePresenceSubscriptions.toList().forEach {
            unsubscribeForPresence(it)
        }
    }

    /**
     * This does nothing here. The MelmeTixCallback overloads below delegate to these lambda forms,
     * so without an override their completion is never called.
     */
    override fun hereNow(
        channels: Set<String>,
        completion: (Map<String, List<String>>?, String?) -> Unit
    ) {
    }

    override fun whereNow(userId: String, completion: (List<String>?, String?) -> Unit) {
    }

    override fun getAttributes(
        userId: String,
        channels: Set<String>,
        completion: (Map<String, Map<String, String>>?, String?) -> Unit
    ) {
    }

    override fun setAttributes(
        channels: Set<String>,
        attributes: Map<String, String>,
        completion: ((Map<String, String>?, String?) -> Unit)?
    ) {
    }

    override fun getAttributes(
        userId: String,
        channels: Set<String>,
        completion: MelmeTixCallback<Map<String, Map<String, String>>>
    ) {
        // Adapted to the lambda form and forwarded, so overriding the lambda overload serves both
        // overloads; hereNow and whereNow below do the same.
        getAttributes(userId, channels, completion.toNewCallback())
    }

    override fun hereNow(
        channels: Set<String>,
        completion: MelmeTixCallback<Map<String, List<String>>>
    ) {
        hereNow(channels, completion.toNewCallback())
    }

    override fun whereNow(userId: String, completion: MelmeTixCallback<List<String>>) {
        whereNow(userId, completion.toNewCallback())
    }

    /**
     * Entry point for raw events; the event string picks the handler, and unrecognized events are
     * only logged.
     */
    internal fun onEvent(
        event: String,
        userId: String?,
        channel: String?,
        attributes: Map<String, String>?
    ) {
        when (event) {
            "state-change" -> stateUpdate(userId, channel, attributes)
            "timeout" -> timeoutUpdate(userId, channel, attributes)
            "join" -> joinUpdate(userId, channel, attributes)
            "leave" -> leaveUpdate(userId, channel, attributes)
            else -> unknownUpdate(userId, channel, attributes)
        }
    }

    private fun stateUpdate(
        userId: String?,
        channel: String?,
        attributes: Map<String, String>?
    ) {
        // An event with no channel cannot be matched to a subscription, so it is logged and
        // dropped.
        if (channel != null) {
            // Matches on the prefixed channel without the -pnpres suffix, so the incoming channel
            // must look like "demo_lobby" to reach anyone.
            subscriptionsOn(channel).forEach {
                // A missing userId skips delivery silently, with no log entry.
                if (userId != null) {
                    val presenceEvent = UpdateEvent(
                        userId,
                        channel.rmPrefix(),
                        attributes.orEmpty()
                    )
                    it.onCallback(presenceEvent)
                }
            }
        } else {
            log(LogLevel.Debug) { "status Update channel is null" }
        }
    }

    /**
     * Same matching and null handling as stateUpdate; only the event type differs, as in
     * joinUpdate and leaveUpdate.
     */
    private fun timeoutUpdate(
        userId: String?,
        channel: String?,
        attributes: Map<String, String>?
    ) {
        if (channel != null) {
            subscriptionsOn(channel).forEach {
                if (userId != null) {
                    val presenceEvent = TimeoutEvent(
                        userId,
                        channel.rmPrefix(),
                        attributes.orEmpty()
                    )
                    it.onCallback(presenceEvent)
                }
            }
        } else {
            log(LogLevel.Debug) { "timeout Update channel is null" }
        }
    }

    private fun joinUpdate(
        userId: String?,
        channel: String?,
        attributes: Map<String, String>?
    ) {
        if (channel != null) {
            subscriptionsOn(channel).forEach {
                if (userId != null) {
                    val presenceEvent = JoinEvent(
                        userId,
                        channel.rmPrefix(),
                        attributes.orEmpty()
                    )
                    it.onCallback(presenceEvent)
                }
            }
        } else {
            log(LogLevel.Debug) { "join Update channel is null" }
        }
    }

    private fun leaveUpdate(
        userId: String?,
        channel: String?,
        attributes: Map<String, String>?
    ) {
        if (channel != null) {
            subscriptionsOn(channel).forEach {
                if (userId != null) {
                    val presenceEvent = LeaveEvent(
                        userId,
                        channel.rmPrefix(),
                        attributes.orEmpty()
                    )
                    it.onCallback(presenceEvent)
                }
            }
        } else {
            log(LogLevel.Debug) { "leave Update channel is null" }
        }
    }

    private fun unknownUpdate(
        userId: String?,
        channel: String?,
        attributes: Map<String, String>?
    ) {
        log(LogLevel.Debug) { "unknown event from $userId, $channel, $attributes" }
    }

}
