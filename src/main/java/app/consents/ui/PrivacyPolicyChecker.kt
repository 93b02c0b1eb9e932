/*
 * Returns true only when a local guest user exists and has accepted the privacy policy, and false
 * when no guest exists.
 */
package app.consents.ui

import com.weldaria.maker.core.ui.profile.ui.consents.PutGuestUserViewModel

class PrivacyPolicyChecker(private val viewModel: PutGuestUserViewModel) {
    suspend fun getPrivacyPolicyAccepted(): Boolean {
        val user = viewModel.getLocalGuestUseCase()
        return user != null && user.isPrivacyPolicyAccepted
    }
}
