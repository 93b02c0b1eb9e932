/*
 * Callback that sends the controller to the onboarding destination through navigateToOnBoarding.
 */
package app.navigation

import androidx.navigation.NavController

class NotificationsNavigateAction(val navController: NavController): () -> Unit {
    override fun invoke() = navController.navigateToOnBoarding()
}
