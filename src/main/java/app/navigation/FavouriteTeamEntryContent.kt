/*
 * Shows the favourite-team screen for a back-stack entry, ignoring the entry and passing the
 * shared ScaffoldState through. Back is a FavouritePopBackAction over the same NavController, so
 * it pops exactly one entry.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.weldaria.maker.core.ui.favourites.FavouriteTeamScreen

class FavouriteTeamEntryContent(
    private val scaffoldState: ScaffoldState,
    private val navController: NavController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        FavouriteTeamScreen(
            scaffoldState = scaffoldState,
            onBack = FavouritePopBackAction(navController)
        )
    }
}
