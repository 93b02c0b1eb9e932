/*
 * Returns one presence client per SDK instance: the first call builds it and stores it in a
 * file-level map keyed by hashCode, and later calls on that instance return the stored client.
 */
package com.melmetix.mobile.presence

import com.melmetix.common.MelmeTixKotlin
import com.melmetix.common.profile

private val sdkInstanceWithPresenceClient: MutableMap<Int, MelmeTixPresenceClient> = mutableMapOf()

public fun MelmeTixKotlin.presenceClient(): MelmeTixPresenceClient {
    val key = this.hashCode()
    return if (sdkInstanceWithPresenceClient.containsKey(key)) {
        sdkInstanceWithPresenceClient[key]!!
    } else {
        MelmeTixPresenceClient.getInstance(this.sdkConfigurationOnce, this.profile().currentProfileOnce, this.uiScope)
            .apply {
                sdkInstanceWithPresenceClient[key] = this
            }
    }
}
