package com.melmetix.common

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.AnalyticsService
import com.melmetix.engagementsdk.chat.MelmeTixChatSession
import com.melmetix.network.NetworkApiClient
import com.melmetix.network.NetworkClientConfig
import com.melmetix.network.ktor.KtorNetworkApiClientImpl
import com.melmetix.serialization.processResult
import com.melmetix.utils.CoreEpochTime
import com.melmetix.utils.Once
import com.melmetix.utils.suspendLazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The system property that sets the SDK's API origin (scheme, host and port, no trailing slash). */
const val API_ORIGIN_PROPERTY = "melmetix.apiOrigin"

/**
 * Where the application configuration of a client id is read unless another origin is given: a
 * setting, the system property melmetix.apiOrigin, by default a server on this machine.
 */
val DEFAULT_API_ORIGIN: String
    get() = System.getProperty(API_ORIGIN_PROPERTY) ?: "http://127.0.0.1:8080"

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

    /** The app's analytics, where it hands one in. */
    var analyticService: AnalyticsService? = null

    /** The app's store for the SDK's small values, where it hands one in. */
    var dataStoreDelegate: DataStoreDelegate? = null

    private val sessions = mutableListOf<MelmeTixChatSession>()

    /** Keeps [session] among the sessions made from this instance. */
    fun addSession(session: MelmeTixChatSession) = synchronized(sessions) { sessions += session }

    /** Gives the playhead time that a session holds its messages back to. */
    interface TimecodeGetterCore {
        fun getTimecode(): CoreEpochTime
    }
}
