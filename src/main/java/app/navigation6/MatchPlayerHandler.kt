package app.navigation6

import androidx.navigation.NavController
import app.navigation.navigateToGame
import app.page.MetadataCollection
import games.GamesItem

/**
 * Opens a game, passing the first team's id as source when its target entity is a team.
 */
class MatchPlayerHandler(
    private val teams: List<MetadataCollection>,
    private val navController: NavController?
) : Function1<GamesItem, Unit> {

    override fun invoke(gamesItem: GamesItem) {
        val firstTeam = teams.firstOrNull()
        // With no teams or an empty game id, this does nothing.
        if (firstTeam != null && gamesItem.gameId.isNotEmpty()) {
            // The source is the first team's targetEntityId only when its targetEntity is "team";
            // any other entity sends an empty source.
            navController?.navigateToGame(
                gameId = gamesItem.gameId,
                teamId = firstTeam.run { if (targetEntity == "team") targetEntityId else "" },
                competitionId = gamesItem.competition.id,
                source = gamesItem.competition.source
            )
        }
    }
}
