/*
 * Sealed base for presence events that carries user id, channel and attributes, with value
 * equality over all three fields.
 */
package com.melmetix.mobile.presence.models

public sealed class PresenceEvent(
    public val userId: String,
    public val channel: String,
    public val attributes: Map<String, String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps a JoinEvent and a LeaveEvent with identical fields
        // unequal.
        if (javaClass != other?.javaClass) return false

        other as PresenceEvent

        if (userId != other.userId) return false
        if (channel != other.channel) return false
        if (attributes != other.attributes) return false

        return true
    }

    /**
     * Hashes the same three fields that equals compares, so equal events hash alike.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + attributes.hashCode()
        return result
    }
}
