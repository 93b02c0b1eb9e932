// Stand-in for com.pubnub.api.models.consumer.pubsub.PNMessageResult (PubNub Java SDK), which is not served in the API this code calls.
package com.pubnub.api.models.consumer.pubsub

import com.google.gson.JsonElement

data class PNMessageResult(
    val channel: String,
    val message: JsonElement,
    val publisher: String?,
    val timetoken: Long?
)
