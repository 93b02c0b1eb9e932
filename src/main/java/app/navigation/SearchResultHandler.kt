package app.navigation

import androidx.navigation.NavController
import app.players.model.PlayerDetailItem
import app.players.model.PlayerItem
import app.ui.model.MatchCardItem
import match.PlayerStatsRow

/**
 * Dispatches a tapped search result by its runtime type; each branch passes only the field its
 * destination needs.
 */
class SearchResultHandler(
    private val navController: NavController
) : (Any) -> Unit {
    override fun invoke(item: Any) {
        // Any other item type is ignored, because the when has no else branch.
        when (item) {
            is PlayerStatsRow -> navController.navigateToNews(
                statsRow = item.news,
                null
            )
            is MatchCardItem -> navController.navigateToGallery(
                statsRow = item.gallery
            )
            is PlayerDetailItem -> navController.navigateToVideo(
                statsRow = item.video
            )
            is PlayerItem -> navigateToPlayerDefault(
                navController = navController,
                player = item.player,
                null,
                14
            )
        }
    }
}
