// Stand-in for com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult (PubNub Java SDK), which is not served in the API this code calls.
package com.pubnub.api.models.consumer.pubsub

import com.google.gson.JsonElement

/** event is "join", "leave", "timeout" or "state-change"; channel is the channel itself (not -pnpres). */
data class PNPresenceEventResult(
    val event: String,
    val uuid: String?,
    val channel: String,
    val state: JsonElement? = null,
    val timetoken: Long? = null
)
