/*
 * Zero-argument callback that calls navigateWithFalseFlag on the held controller.
 */
package app.navigation

import androidx.navigation.NavController

internal class NavigateBackToHomeAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateWithFalseFlag()
    }
}
