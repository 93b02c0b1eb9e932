package app.notify

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

class EnablePushOnReady(
    private val callback: ((Boolean) -> Unit)?,
    private val reportOnNoChange: Boolean
) : SFMCSdkReadyListener {

    override fun ready(sdk: SFMCSdk) {
        sdk.mp { module ->
            if (!module.pushMessageManager.isPushEnabled) {
                module.pushMessageManager.enablePush()
                callback?.invoke(true)
            } else if (!reportOnNoChange) {
                callback?.invoke(true)
            }
        }
    }
}
