package app.navigation

import androidx.navigation.NavController
import app.config2.Config

/** Navigates to sign-in when requested; SportsAlliance logins use their own sign-in screen. */
class SignInRedirect(
    private val shouldNavigate: Boolean,
    private val userProfile: Config,
    private val controller: NavController
) : () -> Unit {
    override fun invoke() {
        // When shouldNavigate is false, invoking this does nothing.
        if (shouldNavigate) {
            // The match is exact and case-sensitive. Every other login type opens the login route
            // with false.
            if (userProfile.loginType == "sportsalliance") {
                controller.navigateToSignInSportsAlliance()
            } else {
                controller.navigateWithFalseFlag()
            }
        }
    }
}
