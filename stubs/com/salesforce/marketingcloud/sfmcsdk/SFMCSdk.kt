// Stand-in for the Salesforce Marketing Cloud SDK (sfmcsdk), which is not served: configure, the ready queue, identity and the push module.
package com.salesforce.marketingcloud.sfmcsdk

import android.app.Application
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

fun interface SFMCSdkReadyListener {
    fun ready(sdk: SFMCSdk)
}

class InitializationStatus(val status: Status) {
    enum class Status { SUCCESS, FAILURE }
}

class SFMCSdkModuleConfig private constructor(val pushModuleConfig: com.salesforce.marketingcloud.MarketingCloudConfig?) {
    class Builder {
        private var push: com.salesforce.marketingcloud.MarketingCloudConfig? = null
        fun setPushModuleConfig(config: com.salesforce.marketingcloud.MarketingCloudConfig) = apply { push = config }
        fun build() = SFMCSdkModuleConfig(push)
    }
}

/** Profile id and attributes the SDK sends with the contact. */
class Identity {
    var profileId: String? = null
        private set
    val profileAttributes = mutableMapOf<String, String?>()
    fun setProfileId(id: String) { profileId = id }
    fun setProfileAttribute(key: String, value: String?) { profileAttributes[key] = value }
}

class SFMCSdk private constructor(val config: SFMCSdkModuleConfig, application: Application) {
    val identity = Identity()
    private val push = object : PushModuleInterface {
        override val pushMessageManager = PushMessageManager(application, config.pushModuleConfig)
        override val moduleIdentity = object : com.salesforce.marketingcloud.sfmcsdk.modules.ModuleIdentity {
            override val profileId: String? get() = identity.profileId
        }
    }

    /** Hands the push module to the listener. */
    fun mp(listener: PushModuleReadyListener) = listener.ready(push)

    companion object {
        private var instance: SFMCSdk? = null
        private val pending = mutableListOf<SFMCSdkReadyListener>()

        /** Creates the SDK once and runs the listeners queued before it was ready. */
        @JvmStatic
        fun configure(application: Application, config: SFMCSdkModuleConfig, onInit: (InitializationStatus) -> Unit) {
            val ready = synchronized(this) {
                if (instance == null) instance = SFMCSdk(config, application)
                pending.toList().also { pending.clear() }
            }
            onInit(InitializationStatus(InitializationStatus.Status.SUCCESS))
            ready.forEach { it.ready(instance!!) }
        }

        /** Runs the listener now when configured, else once configure has run. */
        @JvmStatic
        fun requestSdk(listener: SFMCSdkReadyListener) {
            val sdk = synchronized(this) { instance ?: run { pending += listener; null } }
            sdk?.let(listener::ready)
        }
    }
}
