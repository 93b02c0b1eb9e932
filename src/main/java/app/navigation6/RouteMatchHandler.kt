/*
 * Opens the game screen for a match, using the match id and its competition id.
 */
package app.navigation6

import androidx.navigation.NavController
import app.data.model.Match
import app.navigation.navigateToGame

class RouteMatchHandler(
    private val navController: NavController?
) : Function1<Match, Unit> {
    
    override fun invoke(match: Match) {
        // Team id and source are both passed as null, unlike the handlers that take a games item.
        navController?.navigateToGame(
            gameId = match.id,
            teamId = null,
            competitionId = match.competition.id,
            source = null
        )
    }
}
