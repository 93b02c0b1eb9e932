// Stand-in for com.pubnub.api.PNConfiguration (PubNub Java SDK), which is not served in the API this code calls.
package com.pubnub.api

import com.pubnub.api.enums.PNReconnectionPolicy

class PNConfiguration(var userId: UserId) {
    var subscribeKey: String = ""
    var publishKey: String = ""
    var authKey: String = ""
    var origin: String = ""
    var reconnectionPolicy: PNReconnectionPolicy = PNReconnectionPolicy.NONE
    var heartbeatInterval: Int = 0
    var presenceTimeout: Int = 300
}
