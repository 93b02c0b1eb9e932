package com.melmetix.engagementsdk

import android.content.Context
import com.melmetix.common.AccessTokenDelegate
import com.melmetix.common.DEFAULT_API_ORIGIN
import com.melmetix.common.MelmeTixKotlin
import com.melmetix.engagementsdk.publicapis.ErrorDelegate
import com.melmetix.network.NetworkApiClient
import com.melmetix.network.NetworkClientConfig
import com.melmetix.network.ktor.KtorNetworkApiClientImpl
import kotlinx.coroutines.Dispatchers

/** The SDK for an Android app: the core of one client id, with the app's context. */
class EngagementSDK(
    clientId: String,
    val applicationContext: Context,
    val errorDelegate: ErrorDelegate? = null,
    accessTokenDelegate: AccessTokenDelegate,
    networkClient: NetworkApiClient = KtorNetworkApiClientImpl(NetworkClientConfig(), dispatcher = Dispatchers.IO),
    apiOrigin: String = DEFAULT_API_ORIGIN
) : MelmeTixKotlin(clientId, accessTokenDelegate, networkClient, apiOrigin)
