// Stand-in for com.pubnub.api.enums.PNReconnectionPolicy (PubNub Java SDK), which is not served in the API this code calls.
package com.pubnub.api.enums

enum class PNReconnectionPolicy { NONE, LINEAR, EXPONENTIAL }
