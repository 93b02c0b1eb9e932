// Stand-in for com.pubnub.api.UserId (PubNub Java SDK), which is not served in the API this code calls.
package com.pubnub.api

data class UserId(val value: String)
