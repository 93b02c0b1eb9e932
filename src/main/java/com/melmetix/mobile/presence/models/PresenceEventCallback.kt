package com.melmetix.mobile.presence.models

/** A presence subscription; inactive once unsubscribed. */
public interface PresenceEventCallback {
    public val isActive: Boolean
}
