package com.melmetix

import com.melmetix.common.AccessTokenDelegate
import com.melmetix.common.MelmeTixKotlin
import com.melmetix.common.profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** Keeps the access token the SDK is handed, as an app does, and hands it back. */
class StoredToken : AccessTokenDelegate {
    private var token: String? = null
    override fun getAccessToken() = token
    override fun storeAccessToken(accessToken: String?) { token = accessToken }
}

/** A user of the stand-in's engagement application [clientId]: a new profile on its first call, unless [tokens] already holds one. */
fun standInUser(
    clientId: String = "weldaria-engagement",
    tokens: AccessTokenDelegate = StoredToken(),
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) = MelmeTixKotlin(clientId, tokens, sdkScope = scope, uiScope = scope)

/** The id of the user's profile, made on the first call. */
fun MelmeTixKotlin.profileId() = runBlocking { profile().currentProfileOnce() }.id
