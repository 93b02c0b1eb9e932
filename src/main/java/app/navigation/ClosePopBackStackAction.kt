/*
 * Zero-argument callback that pops the navigation back stack once per call.
 */
package app.navigation

import androidx.navigation.NavController

internal class ClosePopBackStackAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
