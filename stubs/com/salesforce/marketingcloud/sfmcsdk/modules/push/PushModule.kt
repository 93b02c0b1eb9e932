// Stand-in for the Salesforce Marketing Cloud SDK push module (sfmcsdk), which is not served.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleIdentity

interface PushModuleInterface {
    val pushMessageManager: PushMessageManager
    val moduleIdentity: ModuleIdentity
}

fun interface PushModuleReadyListener {
    fun ready(module: PushModuleInterface)
}
