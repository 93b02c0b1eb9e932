/*
 * Login click action that does nothing when disabled; otherwise it sends one login type to its
 * sign-in screen and all others to navigateWithFalseFlag.
 */
package app.navigation

import androidx.navigation.NavController
import app.config2.Config

internal class SportsAllianceFlagNavAction(
    private val enabled: Boolean,
    private val profileState: Config,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        if (!enabled) return

        // This is an exact, case-sensitive string compare; any other loginType value takes the
        // else branch.
        if (profileState.loginType == "sportsalliance") {
            navController.navigateToSignInSportsAlliance()
        } else {
            navController.navigateWithFalseFlag()
        }
    }
}
