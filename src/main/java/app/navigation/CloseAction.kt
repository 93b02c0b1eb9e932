/*
 * A callback that, when invoked, sends the nav controller to main through navigateToMain.
 */
package app.navigation

import androidx.navigation.NavController

class CloseAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateToMain()
    }
}
