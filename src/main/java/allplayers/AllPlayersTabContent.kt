/*
 * Wraps the tab's inputs in a composable function object. Invoking it passes them unchanged, in
 * constructor order, to ShowTabContent, so a caller can hold the tab body as a plain @Composable
 * () -> Unit value.
 */
package allplayers

import androidx.compose.runtime.Composable
import app.page.ModuleEmptyState
import app.squad.Player as Player2
import com.weldaria.maker.football.ui.allplayers.AllPlayersViewModel
import com.weldaria.maker.football.ui.allplayers.ShowTabContent
import player.cards.CardVariant

class AllPlayersTabContent(
    private val viewModel: AllPlayersViewModel,
    private val playersByGroup: Map<String, List<Player2>>,
    private val playerState: CardVariant,
    private val onPlayerClick: (Player2) -> Unit,
    private val modifier: ModuleEmptyState,
    private val onRefresh: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are positional, so this order must match ShowTabContent's parameter order.
        ShowTabContent(
            viewModel,
            playersByGroup,
            playerState,
            onPlayerClick,
            modifier,
            onRefresh
        )
    }
}
