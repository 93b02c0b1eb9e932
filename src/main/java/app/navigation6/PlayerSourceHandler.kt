/*
 * Opens a player's screen with the module config and the team metadata list. It does this only
 * when the given source equals the client connection mode type.
 */
package app.navigation6

import androidx.navigation.NavController
import app.navigation.navigateToPlayer
import app.page.MetadataCollection
import app.page.Module
import app.squad.Player as Player2
import config.ConnectionMode

class PlayerSourceHandler(
    private val navController: NavController?,
    private val config: Module,
    private val teams: List<MetadataCollection>
) : Function2<Player2, String, Unit> {
    
    override fun invoke(player: Player2, source: String) {
        // Any other source, including the master type, drops the click without navigating.
        if (source == ConnectionMode.CLIENT.type) {
            navController?.navigateToPlayer(
                playerId = player.id,
                module = config,
                metadataCollection = teams,
                flag = true
            )
        }
    }
}
