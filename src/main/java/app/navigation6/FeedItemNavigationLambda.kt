/*
 * Callable that sends a clicked player to the player page along with the module it holds.
 */
package app.navigation6

import androidx.navigation.NavController
import app.navigation.navigateToPlayer
import app.page.Module
import app.squad.Player as Player2
/** Opens the page of the clicked player. */
class FeedItemNavigationLambda(val navController: NavController?, val state: Module) : (Player2) -> Unit {
    override fun invoke(player: Player2) {
        // A null name yields an empty id, and a null controller does nothing.
        navController?.navigateToPlayer(playerId = player.playerName?.id.orEmpty(), module = state)
    }
}
