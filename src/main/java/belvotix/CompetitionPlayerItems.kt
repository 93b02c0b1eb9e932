/*
 * Supplies the content of each cell in a lazy grid of paged players. The class implements the
 * composable function type (LazyGridItemScope, Int) -> Unit, so an instance can be passed to the
 * grid as item content. For each index it draws card A or card B according to cardStyle. Both
 * cards get the same view model and click callback.
 */
package belvotix

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.squad.Player as Player2
import com.weldaria.maker.football.ui.belvotix.BelvoTixViewModel
import football.app.players.BelvoTixListCard

class CompetitionPlayerItems(
    private val items: LazyPagingItems<Player2>,
    private val viewModel: BelvoTixViewModel,
    private val cardStyle: BelvoTixListCard,
    private val onClick: (Player2, String) -> Unit,
) : @Composable
(LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // Reading items[index] from LazyPagingItems also tells Paging which position was accessed.
        when (cardStyle) {
            BelvoTixListCard.A -> {
                CompetitionPlayerCardA(
                    player = items[index]!!,
                    onClick = onClick,
                    viewModel = viewModel,
                )
            }
            BelvoTixListCard.B -> {
                CompetitionPlayerCardB(
                    player = items[index]!!,
                    onClick = onClick,
                    viewModel = viewModel,
                )
            }
        }
    }
}
