package com.melmetix.common

import com.melmetix.common.clients.InternalMelmeTixProfileClientImpl
import com.melmetix.common.clients.MelmeTixProfileClient

/** One profile client per SDK instance, keyed by its hashCode, made on first use. */
private val sdkInstanceWithProfileClient = mutableMapOf<Int, MelmeTixProfileClient>()

fun MelmeTixKotlin.profile(): MelmeTixProfileClient = synchronized(sdkInstanceWithProfileClient) {
    sdkInstanceWithProfileClient.getOrPut(hashCode()) {
        InternalMelmeTixProfileClientImpl(sdkConfigurationOnce, sdkScope, uiScope, networkClient, accessTokenDelegate)
    }
}
