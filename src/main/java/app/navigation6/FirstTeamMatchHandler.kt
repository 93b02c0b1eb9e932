package app.navigation6

import androidx.navigation.NavController
import app.navigation.navigateToGame
import app.page.MetadataCollection
import games.GamesItem

/**
 * Opens a game, passing the first team's id as source when its target entity is a team.
 */
class FirstTeamMatchHandler(
    private val teams: List<MetadataCollection>,
    private val navController: NavController?
) : Function1<GamesItem, Unit> {

    override fun invoke(gamesItem: GamesItem) {
        val firstTeam = teams.firstOrNull()
        // Navigation is skipped when the team list is empty or the game id is empty.
        if (firstTeam != null && gamesItem.gameId.isNotEmpty()) {
            // Only the first team counts: its targetEntityId becomes the source when targetEntity
            // is "team", otherwise the source is an empty string.
            navController?.navigateToGame(
                gameId = gamesItem.gameId,
                teamId = firstTeam.run { if (targetEntity == "team") targetEntityId else "" },
                competitionId = gamesItem.competition.id,
                source = gamesItem.competition.source
            )
        }
    }
}
