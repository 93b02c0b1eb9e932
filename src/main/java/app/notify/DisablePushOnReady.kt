/*
 * Turns push off once the SDK is ready and reports false through the optional setFlag callback.
 */
package app.notify

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

class DisablePushOnReady(
    private val setFlag: ((Boolean) -> Unit)?,
    private val flag: Boolean
) : SFMCSdkReadyListener {

    override fun ready(sdk: SFMCSdk) {
        // If push is already off, setFlag is called only when flag is false, so push off with flag
        // true reports nothing.
        sdk.mp { module ->
            if (module.pushMessageManager.isPushEnabled) {
                module.pushMessageManager.disablePush()
                setFlag?.invoke(false)
            } else if (!flag) {
                setFlag?.invoke(false)
            }
        }
    }
}
