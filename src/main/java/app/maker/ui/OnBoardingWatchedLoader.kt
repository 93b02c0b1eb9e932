/*
 * Reports onboarding as watched only when a local guest exists and has accepted the privacy
 * policy.
 */
package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppViewModel

/**
 * Loads onboarding watched status
 */
class OnBoardingWatchedLoader(private val viewModel: MakerAppViewModel) {
    suspend operator fun invoke(): Boolean {
        val localGuest = viewModel.getLocalGuestUseCase()
        // A null guest or a null flag both give false.
        return localGuest?.isPrivacyPolicyAccepted == true
    }
}
