// Stand-in for the PubNub Java SDK presence result models, which are not served in the API this code calls.
package com.pubnub.api.models.consumer.presence

import com.google.gson.JsonElement

data class PNHereNowOccupantData(val uuid: String, val state: JsonElement? = null)

data class PNHereNowChannelData(val channelName: String, val occupancy: Int, val occupants: List<PNHereNowOccupantData>)

data class PNHereNowResult(val totalChannels: Int, val totalOccupancy: Int, val channels: Map<String, PNHereNowChannelData>)

data class PNWhereNowResult(val channels: List<String>)

data class PNGetStateResult(val stateByUUID: Map<String, JsonElement>)

data class PNSetStateResult(val state: JsonElement)
