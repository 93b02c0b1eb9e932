/*
 * Zero-argument callback that pops the held controller's back stack when invoked.
 */
package app.navigation

import androidx.navigation.NavController

internal class PopBackStackFromMatchAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
