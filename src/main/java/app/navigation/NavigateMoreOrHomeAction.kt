/*
 * Picks the destination by flag: with the flag false it goes to the "more" route with
 * MoreNavOptions, and with it true it calls navigateToMain.
 */
package app.navigation

import androidx.navigation.NavController

internal class NavigateMoreOrHomeAction(
    private val enableNewNavigationMoreMenu: Boolean,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        if (!enableNewNavigationMoreMenu) {
            navController.navigate("more", MoreNavOptions)
        } else {
            navController.navigateToMain()
        }
    }
}
