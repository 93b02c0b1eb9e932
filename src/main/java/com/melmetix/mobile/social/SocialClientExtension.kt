/*
 * Returns the social-graph client for an SDK instance, creating it on the first call and caching
 * it in a file-level map keyed by the instance's hashCode.
 */
package com.melmetix.mobile.social

import com.melmetix.common.MelmeTixKotlin
import com.melmetix.common.profile

/**
 * Service for social graph like add/get/delete of profile relationships of the entities/profile.
 */
private val sdkInstanceWithSocialClient: MutableMap<Int, MelmeTixSocialGraphClient> = mutableMapOf()

public fun MelmeTixKotlin.socialGraphClient(): MelmeTixSocialGraphClient {
    val key = this.hashCode()
    return if (sdkInstanceWithSocialClient.containsKey(key)) {
        sdkInstanceWithSocialClient[key]!!
    } else {
        // Built from the instance's configuration, current profile, both scopes and network
        // client.
        MelmeTixSocialGraphClient.getInstance(
            this.sdkConfigurationOnce, this.profile().currentProfileOnce,
            this.uiScope, this.sdkScope, this.networkClient
        ).apply {
            sdkInstanceWithSocialClient[key] = this
        }
    }
}
