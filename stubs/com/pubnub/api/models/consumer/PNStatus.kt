// Stand-in for com.pubnub.api.models.consumer.PNStatus (PubNub Java SDK), which is not served in the API this code calls.
package com.pubnub.api.models.consumer

data class PNStatus(
    val category: String,
    val error: Boolean = false,
    val exception: Exception? = null,
    val affectedChannels: List<String> = emptyList()
)
