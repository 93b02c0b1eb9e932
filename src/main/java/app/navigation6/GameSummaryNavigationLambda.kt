/*
 * Callable that opens the game page when a game in a summary is clicked.
 */
package app.navigation6

import androidx.navigation.NavController
import games.GamesItem
import app.navigation.navigateToGame
import app.page.Module

/** Opens the page of the clicked game. */
class GameSummaryNavigationLambda(val navController: NavController?, val state: Module) : (GamesItem) -> Unit {
    override fun invoke(gamesItem: GamesItem) {
        // Ids come from the clicked item, and team and source come from the module's preset; if
        // the controller is null, navigation is skipped.
        navController?.navigateToGame(
            gameId = gamesItem.gameId,
            teamId = state.preset.teamId,
            competitionId = gamesItem.competition.id,
            source = state.preset.source
        )
    }
}
