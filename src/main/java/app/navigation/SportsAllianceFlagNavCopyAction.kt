/*
 * Holds the same logic as SportsAllianceFlagNavAction in a separate class: the disabled flag
 * returns early, and otherwise the route depends on the login type.
 */
package app.navigation

import androidx.navigation.NavController
import app.config2.Config

internal class SportsAllianceFlagNavCopyAction(
    private val enabled: Boolean,
    private val profileState: Config,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        if (!enabled) return

        // Exact, case-sensitive match; every other loginType value falls through to
        // navigateWithFalseFlag.
        if (profileState.loginType == "sportsalliance") {
            navController.navigateToSignInSportsAlliance()
        } else {
            navController.navigateWithFalseFlag()
        }
    }
}
