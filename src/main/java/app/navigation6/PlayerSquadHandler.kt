/*
 * Opens a player's screen for every click, passing the module config and the full team metadata
 * list along with the player id.
 */
package app.navigation6

import androidx.navigation.NavController
import app.navigation.navigateToPlayer
import app.page.MetadataCollection
import app.page.Module
import app.squad.Player as Player2
class PlayerSquadHandler(
    private val navController: NavController?,
    private val config: Module,
    private val teams: List<MetadataCollection>
) : Function1<Player2, Unit> {
    
    override fun invoke(player: Player2) {
        // Unlike PlayerSourceHandler, there is no source check, so each click navigates whenever a
        // controller exists.
        navController?.navigateToPlayer(
            playerId = player.id,
            module = config,
            metadataCollection = teams,
            flag = true
        )
    }
}
