/*
 * Makes the same navigateToConsentsAll call as NavigateToTermsAction, as a separate callback
 * class.
 */
package app.navigation

import androidx.navigation.NavController

internal class OpenTermsAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateToConsentsAll()
    }
}
