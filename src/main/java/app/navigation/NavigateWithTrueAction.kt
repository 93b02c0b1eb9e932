/*
 * Zero-argument callback calling navigateWithBoolean(true); ConsentsProfileRoute uses it for edit
 * profile.
 */
package app.navigation

import androidx.navigation.NavController

internal class NavigateWithTrueAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateWithBoolean(true)
    }
}
