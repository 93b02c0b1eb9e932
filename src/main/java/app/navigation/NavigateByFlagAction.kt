/*
 * Picks the destination from the flag fixed at construction: true calls navigateWithFalseFlag,
 * false calls navigateToMain.
 */
package app.navigation

import androidx.navigation.NavController

class NavigateByFlagAction(
    private val isLoggedIn: Boolean,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        when (isLoggedIn) {
            true -> navController.navigateWithFalseFlag()
            false -> navController.navigateToMain()
        }
    }
}
