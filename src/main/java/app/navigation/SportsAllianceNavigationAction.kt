/*
 * Sign-in callback that does nothing while showNavigation is false. Otherwise, a config.loginType
 * of exactly "sportsalliance" opens the SportsAlliance sign-in, and any other value calls
 * navigateWithFalseFlag.
 */
package app.navigation

import androidx.navigation.NavController
import app.config2.Config

class SportsAllianceNavigationAction(
    private val showNavigation: Boolean,
    private val config: Config,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        if (showNavigation) {
            // Kotlin's == on String is case-sensitive, so "SportsAlliance" falls to the false
            // branch.
            when (config.loginType == "sportsalliance") {
                true -> navController.navigateToSignInSportsAlliance()
                false -> navController.navigateWithFalseFlag()
            }
        }
    }
}
