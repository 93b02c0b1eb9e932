/*
 * Zero-argument callback that pops the top entry off the held back stack.
 */
package app.navigation

import androidx.navigation.NavController

internal class PopBackStackFromVideoAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
