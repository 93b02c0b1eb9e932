/*
 * Wraps a presence listener with the channels it covers, their derived -pnpres presence names, an
 * active flag and the last event seen per user.
 */
package com.melmetix.mobile.presence

import com.melmetix.mobile.presence.models.PresenceEvent
import com.melmetix.mobile.presence.models.PresenceEventCallback

class InternalPresenceEventCallback
constructor(
    val channels: Set<String>,
    private val callback: (PresenceEvent) -> Unit
) : PresenceEventCallback {
    val presenceChannels = channels.map { "$it-pnpres" }
    var active: Boolean = true
    val cache = mutableMapOf<String, PresenceEvent>()

    override val isActive: Boolean
        get() = active

    fun onCallback(event: PresenceEvent) {
        // Keeps only the latest event for each user.
        cache[event.userId] = event
        callback.invoke(event)
    }
}
