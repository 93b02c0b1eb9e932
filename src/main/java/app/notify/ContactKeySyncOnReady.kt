/*
 * When the SDK is ready, writes the guest uuid as both the SDK profile id and the ContactKey_c
 * attribute, unless a profile id is already stored and either equals that uuid or a fan is
 * present.
 */
package app.notify

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import app.model.AppSession

class ContactKeySyncOnReady(
    private val session: AppSession
) : SFMCSdkReadyListener {

    override fun ready(sdk: SFMCSdk) {
        sdk.mp { module ->
            val profileId = module.moduleIdentity.profileId
            // A null or empty profile id always leads to the write, even with session.fan set; a
            // stored id of x with guest uuid y and no fan also writes, and session.guest must be
            // non-null on either path.
            val setContactKey = if(profileId.isNullOrEmpty()) {
                true
            } else {
                // Skip when the profile id already matches or a fan is present
                profileId != session.guest!!.uuid && session.fan == null
            }

            if(setContactKey) {
                sdk.identity.setProfileId(session.guest!!.uuid)
                sdk.identity.setProfileAttribute("ContactKey_c", session.guest!!.uuid)
            }
        }
    }
}
