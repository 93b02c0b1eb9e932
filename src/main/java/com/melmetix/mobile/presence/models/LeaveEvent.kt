/*
 * A PresenceEvent subtype with no extra fields; equality also compares class.
 */
package com.melmetix.mobile.presence.models

public class LeaveEvent(
    userId: String,
    channel: String,
    attributes: Map<String, String>
) : PresenceEvent(userId, channel, attributes)
