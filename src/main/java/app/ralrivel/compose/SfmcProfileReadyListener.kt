/*
 * When the SDK is ready, sets the identity's profile id and its ContactKey_c attribute from
 * profileId.
 */
package app.ralrivel.compose

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

class SfmcProfileReadyListener(
    val profileId: String?
) : SFMCSdkReadyListener {
    override fun ready(sdk: SFMCSdk) {
        sdk.identity.apply {
            // A null id falls back to an empty string here only.
            setProfileId(profileId ?: "")
            setProfileAttribute("ContactKey_c", profileId)
        }
    }
}
