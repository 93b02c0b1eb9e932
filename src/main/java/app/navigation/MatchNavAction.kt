/*
 * Turns a tapped GamesItem into game navigation, passing its game id, the fixed routeId, and the
 * competition id and name.
 */
package app.navigation

import androidx.navigation.NavController
import games.GamesItem

internal class MatchNavAction(
    private val navController: NavController,
    private val routeId: String,
) : (GamesItem) -> Unit {
    override fun invoke(match: GamesItem) {
        navController.navigateToGame(match.gameId, routeId, match.competition.id, match.competition.name)
    }
}
