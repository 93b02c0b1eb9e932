/*
 * Renders one player as a fixed-size clickable card whose content comes from ShowTopView followed
 * by ShowBottomView.
 */
package player.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.squad.Player as Player2
import belvotix.ShowBottomView
import belvotix.ShowTopView
import theme.getObjectStyle
import theme.getSpacings

/** List card A of the players list: photo and shield on top, position and name below. */
object PlayerVariantA {
    /**
     * A tap anywhere on the card passes the same player object back through onPlayerClick.
     */
    @Composable
    fun Content(player: Player2, onPlayerClick: (Player2) -> Unit) {
        // Padding comes before width and height, so the card takes 156 by 256 dp plus the
        // horizontal spacing on each side, and only the inner 156 by 256 area is clickable.
        Card(
            modifier = Modifier
                .padding(horizontal = getSpacings().horizontal)
                .width(156.dp)
                .height(256.dp)
                .clickable { onPlayerClick(player) },
            shape = RoundedCornerShape(getObjectStyle().card.cornerRadius())
        ) {
            // The views stack from the top edge, so any spare card height is left empty below
            // them.
            Column(verticalArrangement = Arrangement.Top) {
                ShowTopView(player)
                ShowBottomView(player)
            }
        }
    }
}
