/*
 * Zero-argument callback that pops the back stack once each time it is invoked.
 */
package app.navigation

import androidx.navigation.NavController

internal class PopBackStackFromProfileAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
