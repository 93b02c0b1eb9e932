package app.navigation

import androidx.navigation.NavController
import app.players.model.PlayerDetailItem
import players.Player2
import app.ui.model.MatchCardItem
import match.PlayerStatsRow

/**
 * Dispatches a tapped search result by its runtime type, the types data.search.Search holds:
 * news rows, gallery cards, video items and players. Each branch passes only the id its
 * destination needs.
 */
class SearchResultHandler(
    private val navController: NavController
) : (Any) -> Unit {
    override fun invoke(item: Any) {
        // Any other item type is ignored, because the when has no else branch.
        when (item) {
            is PlayerStatsRow -> navController.navigateToNews(item.id, null)
            is MatchCardItem -> navController.navigateToGallery(item.id)
            is PlayerDetailItem -> navController.navigateToVideo(item.id)
            is Player2 -> navController.navigateToPlayer(item.id)
        }
    }
}
