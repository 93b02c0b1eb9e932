/*
 * Collects a paged flow of players and shows them in a two-column lazy grid, or an empty-state
 * widget once paging ends with no items; each cell is drawn by CompetitionPlayerItems using the
 * view model, card variant and click callback.
 */
package belvotix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.page.EmptyStateWidget
import app.page.ModuleEmptyState
import app.squad.Player as Player2
import football.app.players.BelvoTixListCard
import kotlinx.coroutines.flow.Flow
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import theme.getSpacings

import com.weldaria.maker.football.ui.belvotix.BelvoTixViewModel

@Composable
fun BelvoTixDrawer(
    players: Flow<PagingData<Player2>>,
    onClick: (Player2, String) -> Unit,
    viewModel: BelvoTixViewModel,
    belvoTixVariant: BelvoTixListCard,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit
) {
    // Item count grows as pages arrive.
    val pagingItems = players.collectAsLazyPagingItems()

    // Paging finished without any items: show the empty state if one was given
    if (pagingItems.itemCount == 0 && pagingItems.loadState.append.endOfPaginationReached) {
        // With a null emptyState nothing is drawn at all.
        emptyState?.let { EmptyStateWidget(it, onEmptyStateClick) }
    } else {
        // Also taken while the first page loads (count 0, append not ended), giving an empty grid;
        // the screen-height bound keeps the lazy grid's height finite.
        Column(modifier =  Modifier.height(LocalConfiguration.current.screenHeightDp.dp), verticalArrangement = Arrangement.Top) {
            // Fixed two columns: five items make three rows, the last holding one card.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(getSpacings().content),
                verticalArrangement = Arrangement.spacedBy(getSpacings().itemSpacing),

                ) {
                // CompetitionPlayerItems yields a function applied to the grid item scope and
                // index.
                items(
                    pagingItems.itemCount,
                    itemContent = { CompetitionPlayerItems(pagingItems, viewModel, belvoTixVariant, onClick)(this, it) }
                )
            }

        }
    }
}
