/*
 * Callback that takes an AuthScreenType and passes it to the controller's navigateToDestination
 * call.
 */
package app.navigation

import androidx.navigation.NavController
import auth.model.AuthScreenType

class UrlNavigationHandler(private val navController: NavController) : (AuthScreenType) -> Unit {
    override fun invoke(destinationUrl: AuthScreenType) {
        navController.navigateToDestination(destination = destinationUrl)
    }
}
