/*
 * Click callback that opens the game screen for a tapped games item, passing the game id and the
 * competition id.
 */
package app.navigation6

import androidx.navigation.NavController
import app.navigation.navigateToGame
import app.page.Module
import games.GamesItem

class CalendarRepository(
    private val navController: NavController?,
    private val config: Module
) : Function1<GamesItem, Unit> {
    
    override fun invoke(gamesItem: GamesItem) {
        // The team id is always null, and the source comes from the module preset, not the item's
        // competition.
        navController?.navigateToGame(
            gameId = gamesItem.gameId,
            teamId = null,
            competitionId = gamesItem.competition.id,
            source = config.preset.source
        )
    }
}
