package app.navigation

import androidx.navigation.NavController

/**
 * Navigates to the fixed "ralriVel" route and passes no arguments.
 */
class NavigateToRalriVel(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("ralriVel")
    }
}
