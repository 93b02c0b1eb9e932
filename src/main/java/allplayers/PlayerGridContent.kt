/*
 * Fills a lazy grid from players grouped by position. Groups come in the map's iteration order,
 * and each adds a full-width title item followed by one card item per player. Composing the player
 * items also clears the view model's loading flag.
 */
package allplayers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.squad.Player as Player2
import theme.defaultContentColor
import com.weldaria.maker.football.ui.allplayers.AllPlayersViewModel
import player.cards.CardVariant
import theme.getSpacings
import theme.getTypography

class PlayerGridContent(
    private val playersByGroup: Map<String, List<Player2>>,
    private val viewModel: AllPlayersViewModel,
    private val playerState: CardVariant,
    private val onPlayerClick: (Player2) -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // For example, a group with three players adds four grid items: one title spanning two
        // columns, then three one-column cards.
        playersByGroup.forEach { (position, players) ->
            scope.item(
                span = TwoColumnSpan
            ) {
                Text(
                    text = position,
                    style = getTypography().sectionTitle,
                    maxLines = 2,
                    color = defaultContentColor(),
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = getSpacings().horizontalPadding)
                )
            }
            // The content lambda gets an index in 0 until players.size, and players[player] turns
            // it into that player's card.
            scope.items(
                count = players.size,
                span = OneColumnSpan
            ) { player ->
                // Clear the loading flag once player items are being composed
                if (viewModel.isLoading()) {
                    // This write happens only while isLoading() returns true, so the items
                    // composed after it do not set the flag again.
                    viewModel.loadingState.value = false
                }
                Player(playerState, players[player], onPlayerClick)
            }
        }
    }
}
