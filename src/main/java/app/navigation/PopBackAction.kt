/*
 * A callback that, when invoked, sends the nav controller to onboarding through
 * navigateToOnBoarding.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateToOnBoarding()
    }

}
