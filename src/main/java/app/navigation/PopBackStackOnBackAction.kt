/*
 * Zero-argument callback that pops the back stack; GarroZaRoute uses it for back.
 */
package app.navigation

import androidx.navigation.NavController

internal class PopBackStackOnBackAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
