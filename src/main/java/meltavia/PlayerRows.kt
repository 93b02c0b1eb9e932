/*
 * Draws a set of players as cards in one of three styles. PlayerRowItem turns a CardStyle into the
 * matching row composable and passes the highlighted flag on as that composable's size option.
 * ShowPlayers picks a layout from the list size and calls PlayerRowItem for each player it shows.
 * It hands the same style and click callback to every row.
 */
package meltavia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.football.playerrow.PlayerRowA
import app.football.playerrow.PlayerRowB
import app.football.playerrow.PlayerRowC

import app.squad.CardStyle
import app.squad.Player as Player2
import theme.LocalSpacings
import theme.getSpacings

@Composable
fun PlayerRowItem(
    meltaViaVariant: CardStyle,
    player: Player2,
    highlighted: Boolean,
    onPlayerClick: (Player2) -> Unit
) {
    // The highlighted flag becomes fullWidth for styles A and C but isLarge for style B.
    when(meltaViaVariant) {
        CardStyle.A -> PlayerRowA(player =player, fullWidth =  highlighted, onPlayerClick = onPlayerClick)
        CardStyle.B -> PlayerRowB(player =player, isLarge =  highlighted, onPlayerClick = onPlayerClick)
        CardStyle.C -> PlayerRowC(player =player, fullWidth =  highlighted, onPlayerClick = onPlayerClick)
    }
}

@Composable
fun ShowPlayers(
    meltaViaVariant: CardStyle,
    players: List<Player2>, onPlayerClick: (Player2) -> Unit
) {
    // A single player is shown highlighted in a plain row; several go into a scrollable row
    if (players.size == 1) {
        // The single-player layout reads spacing from the LocalSpacings composition local, while
        // the list layout calls getSpacings() instead.
        val spacings = LocalSpacings.current
        Row(
            modifier = Modifier.padding(
                vertical = 0.dp,
                horizontal = spacings.size20
            ),
            horizontalArrangement = Arrangement.Start
        )
        {
            PlayerRowItem(
                meltaViaVariant,
                players.first(),
                highlighted = true,
                onPlayerClick
            )
        }
    }
    else LazyRow(
        contentPadding = PaddingValues(horizontal = getSpacings().size40),
        horizontalArrangement = Arrangement.spacedBy(getSpacings().size20)
    ) {

        // Items are looked up by index into players, and contentType is null for each one, so all
        // items share one type.
        items(
            count = players.size,
            contentType = { null }
        )
        {
            // Here it is the index, from 0 until players.size. An empty list also takes this
            // branch and shows no items.
            PlayerRowItem(
                meltaViaVariant,
                players[it],
                highlighted = false,
                onPlayerClick
            )
        }
    }
}
