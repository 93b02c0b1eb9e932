/*
 * Chooses which card composable draws a player based on a card variant, and builds a position
 * label for a player by trying several name fields in turn before falling back to a coaching-staff
 * string resource.
 */
package allplayers

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.squad.Player
import com.weldaria.maker.common.R
import player.cards.CardVariant
import player.cards.PlayerCard
import player.cards.PlayerVariantA

@Composable
fun Player(playerVariant: CardVariant, player: Player, onPlayerClick: (Player) -> Unit) {
    // Only variants A and B draw a card; any other variant draws nothing.
    when (playerVariant) {
        CardVariant.A ->  PlayerVariantA.Content(player, onPlayerClick)
        CardVariant.B ->  PlayerCard(player, onPlayerClick)
        else -> {}
    }
}

@Composable
fun getPlayerPosition(player: Player): String {
    // The singular position name is preferred, then the plain position name.
    var position = player.position.singularName.ifEmpty { player.position.name }

    if (position.isEmpty()) {
        // Without a playerName, the role name is used, then the coaching-staff string if that is
        // empty too.
        if (player.playerName == null) {
            position = player.role.name.ifEmpty { stringResource(R.string.coaching_staff) }
        } else {
            position =
                player.playerName.position.singularName.ifEmpty { player.playerName.position.name }
                    .ifEmpty { player.role.name }
                    .ifEmpty { stringResource(R.string.coaching_staff) }
        }
    }

    return position
}
