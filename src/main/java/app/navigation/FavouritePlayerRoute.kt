/*
 * Shows the favourite-player destination with the shared scaffold state. Back pops the top entry
 * from the navigation stack, which returns to the screen that opened it.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weldaria.maker.core.ui.favourites.FavouritePlayerScreen

class FavouritePlayerRoute(
    val scaffoldState: ScaffoldState,
    val navController: NavHostController
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        FavouritePlayerScreen(scaffoldState = scaffoldState, onBack = {navController.popBackStack()})
    }
}
