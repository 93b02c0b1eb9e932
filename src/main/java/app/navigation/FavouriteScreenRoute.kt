/*
 * Shows the favourites destination and gives the screen the controller for its own navigation.
 * Back pops the back stack.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.favourite.FavouriteScreen

class FavouriteScreenRoute(
    val navController: NavHostController
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        FavouriteScreen(navController = navController, onBack = {navController.popBackStack()})
    }
}
