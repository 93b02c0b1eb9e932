/*
 * Navigates to the "profile" route, first popping back to the "more" entry while keeping that
 * entry on the stack.
 */
package app.navigation

import androidx.navigation.NavController

class NavigateToProfileAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            route = "profile",
            builder = PopUpToMoreNavOptions
        )
    }
}
