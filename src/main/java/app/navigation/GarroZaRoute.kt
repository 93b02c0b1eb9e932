/*
 * Route that renders GarroZaScreen with a team id and team name taken from the entry arguments.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.weldaria.maker.football.ui.garroza.GarroZaScreen

internal class GarroZaRoute(private val navController: NavController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Missing arguments become empty strings rather than null; back pops the stack through
        // PopBackStackOnBackAction.
        GarroZaScreen(entry.arguments?.getString("teamId") ?: "", entry.arguments?.getString("teamName") ?: "", onBack = PopBackStackOnBackAction(navController))
    }
}
