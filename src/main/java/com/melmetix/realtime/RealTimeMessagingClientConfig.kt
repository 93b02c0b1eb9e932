/*
 * Carries the keys, uuid, optional origin, and the Pubnub heartbeat and presence-timeout settings.
 */
package com.melmetix.realtime

data class RealTimeMessagingClientConfig(
    val subscriberKey: String,
    val authKey: String,
    val uuid: String,
    val publishKey: String? = null,
    val origin: String? = null,
    val pubnubHeartbeatInterval: Int,
    val pubnubPresenceTimeout: Int
)
