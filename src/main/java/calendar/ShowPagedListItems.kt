/*
 * Draws one row of a paged game list. Before drawing, it clears the view model's visibility flag.
 * It passes the month title mapped to the row's index, if there is one.
 */
package calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import com.weldaria.maker.football.ui.calendar.CalendarViewModel
import games.GamesItem
import matchlist.MatchListVariant

@Composable
fun LazyItemScope.ShowPagedListItems(
    viewModel: CalendarViewModel,
    titles: Map<Int, String>,
    items: LazyPagingItems<GamesItem>,
    theme: MatchListVariant,
    onItemClick: (GamesItem) -> Unit,
    index: Int
) {
    // The flag is set only when it is true, so later rows leave that state alone.
    if (viewModel.isVisible.value) {
        viewModel.isVisible.value = false
    }
    val title = if (titles.containsKey(index)) titles.getValue(index) else ""
    // Paged items can return null for a placeholder that has not loaded yet, and then this row
    // draws nothing.
    items[index]?.let {
        // The click lambda is remembered for each onItemClick, so ShowGame keeps the same instance
        // until the callback changes.
        ShowGame(
            calendarVariant = theme,
            it = it,
            monthName = title,
            onGameClick = remember(onItemClick) { { item: GamesItem -> onItemClick(item) } }
        )
    }
}
