/*
 * A callback that navigates to the literal "favourites" route string each time it is invoked.
 */
package app.navigation

import androidx.navigation.NavController

class NavigateToFavourites(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("favourites")
    }
}
