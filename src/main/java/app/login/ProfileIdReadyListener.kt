/*
 * Once the Marketing Cloud SDK signals it is ready, stores the given id as the identity's profile
 * id and as its ContactKey_c attribute.
 */
package app.login

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

class ProfileIdReadyListener(private val profileId: String?) : SFMCSdkReadyListener {
    override fun ready(sfmcSdk: SFMCSdk) {
        val identity = sfmcSdk.identity
        identity.setProfileId(profileId ?: "")
        identity.setProfileAttribute("ContactKey_c", profileId)
    }
}
