/*
 * Behaves the same as SportsAllianceNavigationAction. Nothing happens unless showNavigation is
 * true. Then a loginType of "sportsalliance" opens the SportsAlliance sign-in, and any other value
 * calls navigateWithFalseFlag.
 */
package app.navigation

import androidx.navigation.NavController
import app.config2.Config

class SportsAllianceNavigationCallback(
    private val showNavigation: Boolean,
    private val config: Config,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        if (showNavigation) {
            when (config.loginType == "sportsalliance") {
                true -> navController.navigateToSignInSportsAlliance()
                false -> navController.navigateWithFalseFlag()
            }
        }
    }
}
