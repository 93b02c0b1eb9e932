/*
 * Click handler that opens a player's page, but only when the connection mode is the client type
 * and the player has an id.
 */
package app.navigation

import androidx.navigation.NavController
import app.squad.Player as Player2
import config.ConnectionMode

class OpenPlayerLinkAction(
    private val navController: NavController,
    private val clientId: String,
) : (Player2) -> Unit {
    override fun invoke(player: Player2) {
        // Any other clientId makes the click do nothing.
        if (clientId != ConnectionMode.CLIENT.type) return
        // An empty id also returns without navigating.
        val id = player.id.takeIf { it.isNotEmpty() } ?: return
        navController.navigateToPlayer(playerId = id)
    }
}
