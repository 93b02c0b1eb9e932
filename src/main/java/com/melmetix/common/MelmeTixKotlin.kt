package com.melmetix.common

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.network.NetworkApiClient
import com.melmetix.network.NetworkClientConfig
import com.melmetix.network.ktor.KtorNetworkApiClientImpl
import com.melmetix.serialization.processResult
import com.melmetix.utils.Once
import com.melmetix.utils.suspendLazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Where the application configuration of a client id is read unless another origin is given. */
const val DEFAULT_API_ORIGIN = "https://api.melmetix.com"

/**
 * The SDK core of one client id: its configuration (read once from the server), the network
 * client and the scopes the feature clients (profile, chat, comments, ...) are built from.
 */
open class MelmeTixKotlin(
    val clientId: String,
    val accessTokenDelegate: AccessTokenDelegate,
    val networkClient: NetworkApiClient = KtorNetworkApiClientImpl(NetworkClientConfig(), dispatcher = Dispatchers.IO),
    apiOrigin: String = DEFAULT_API_ORIGIN,
    val sdkScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
    val uiScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
) {
    val sdkConfigurationOnce: Once<SdkConfiguration> = suspendLazy {
        networkClient.get("$apiOrigin/api/v1/applications/$clientId/").processResult<SdkConfiguration>()
    }
}
