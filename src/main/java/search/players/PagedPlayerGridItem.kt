/*
 * Grid cell renderer for paged search results: it reads the entry at the given index and draws it
 * only when the entry's BaseItem is a Player2.
 */
package search.players

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import players.Player2
import app.items.BaseItem
class PagedPlayerGridItem(
    val pagingItems: LazyPagingItems<Pair<BaseItem, Int>>,
    val onPlayerClick: (Player2) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {

        // LazyPagingItems returns null here while the entry is still an unloaded placeholder.
        val entry = pagingItems.get(index)
        val item = entry?.first

        if (item is Player2) {

            DisplayPlayerSearch(item, onPlayerClick)

        }
    }
}
