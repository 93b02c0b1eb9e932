// Stand-in for the PubNub Java SDK message-action models, which are not served in the API this code calls.
package com.pubnub.api.models.consumer.pubsub.message_actions

data class PNMessageAction(
    val type: String,
    val value: String,
    val messageTimetoken: Long?,
    val uuid: String? = null,
    val actionTimetoken: Long? = null
)

/** event is "added" or "removed". */
data class PNMessageActionResult(
    val event: String,
    val channel: String,
    val messageAction: PNMessageAction,
    val timetoken: Long?
)
