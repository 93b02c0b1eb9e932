/*
 * Navigates to "more", first popping back to any existing "more" entry inclusively.
 */
package app.navigation

import androidx.navigation.NavController

internal class NavigateMoreAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("more", NavigateMorePopUpAction)
    }
}
