/*
 * Renders a paged list of games in a Compose column. It shows a progress bar while a view-model
 * flag is set, and an empty-state widget once paging ends with no items. Otherwise it scans the
 * loaded items for month changes, maps those indices to capitalised month names, and finds the
 * first game dated today or later. Each row clears the loading flag, adds a month header where one
 * is mapped and is drawn by ShowGame, while a launched effect scrolls to today's index.
 */
package calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.weldaria.maker.football.ui.calendar.CalendarViewModel
import app.components2.ProgressBarModule
import app.ui.games.GamesItemDrawer
import androidx.compose.foundation.layout.height
import kotlinx.coroutines.flow.Flow
import app.logging.ErrorLogger
import matchlist.MatchListVariant
import app.match.theme.MatchColorsLocal
import app.match.ui.isPlayed
import games.GamesItem
import app.page.EmptyStateWidget
import app.page.ModuleEmptyState
import theme.getSpacings
import theme.getTypography
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

@Composable
fun ShowPagedList(
    calendarViewModel: CalendarViewModel,
    calendarVariant: MatchListVariant,
    state: Flow<PagingData<GamesItem>>,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick : () -> Unit,
    onGameClick: (GamesItem) -> Unit,
) {
    // Reading items by index from this object is what asks the pager for more pages, so the header
    // loop and the rows both drive loading.
    val lazyPagingItems = state.collectAsLazyPagingItems()
    val listState = rememberLazyListState()
    val isVisible = calendarViewModel.isVisible

    // initial loading state
    if (isVisible.value) {
        Column(
            modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ProgressBarModule()
        }
    }

    // Both conditions are needed: a list that is still empty but not finished falls to the else
    // branch and draws an empty LazyColumn.
    if (lazyPagingItems.itemCount == 0 && lazyPagingItems.loadState.append.endOfPaginationReached) {
        if (isVisible.value) {
            // Clearing the flag here hides the progress bar when the final result is an empty
            // list.
            isVisible.value = false
        }
        emptyState?.let {
            EmptyStateWidget(it, onEmptyStateClick)
        }
    } else {
        // month names keyed by the index of the first game of each month
        val scrollToPosition = mutableMapOf<Int, String>()

        try {
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val lastMonth = SimpleDateFormat("MMMM", Locale.getDefault())

            // Each item is compared with the one before it, so a single item gives an empty range
            // and no header. For example, months January, January, February give headers at
            // indices 0 and 2.
            for (index in 1..<lazyPagingItems.itemCount) {

                val previousDate = GregorianCalendar()
                previousDate.time = formatter.parse(lazyPagingItems[index-1]!!.date) as Date

                val nextDate = GregorianCalendar()
                nextDate.time = formatter.parse(lazyPagingItems[index]!!.date) as Date

                // Only the month field is compared; the year plays no part.
                val hasPassedMonth = nextDate[Calendar.MONTH] != previousDate[Calendar.MONTH]

                // The first pass stores the month of item 0 under key 0.
                if (scrollToPosition.isEmpty()) {
                    formatter.parse(lazyPagingItems[index-1]!!.date)?.let {
                        val month = lastMonth.format(it)
                        scrollToPosition[0] = month.replaceFirstChar { it.uppercase(Locale.ROOT) }
                    }

                }

                if (hasPassedMonth) {
                    formatter.parse(lazyPagingItems[index]!!.date)?.let {
                        val month = lastMonth.format(it)
                        scrollToPosition[index] = month.replaceFirstChar { it.uppercase(Locale.ROOT) }
                    }

                }
            }
        } catch (e: Throwable) {
            // Any failure, such as a null placeholder at the !! or an unparsable date, is logged,
            // and the headers found up to that point are kept.
            ErrorLogger.error(e)
        }

        val currentDate = Date()
        val formattedDate = SimpleDateFormat("yyyy-MM-dd").format(Date())!!
        // The substrings rebuild the same yyyy-MM-dd text, so today has the same shape as the game
        // dates.
        val today = formattedDate.substring(0, 4) + "-" + formattedDate.substring(5, 7) + "-" +
            formattedDate.substring(8, 10)

        // index of the first game played today or later
        var lastIndex = lazyPagingItems.itemCount
        // The plain string comparison orders dates correctly because yyyy-MM-dd text sorts in date
        // order. If no game is today or later, lastIndex stays at itemCount. The snapshot list
        // holds only loaded items, and a null placeholder throws at the !!, which resets the index
        // to 0.
        try {
            run search@{
                lazyPagingItems.itemSnapshotList.forEachIndexed { index, item ->
                    if (item!!.date == today || item.date > today) {
                        lastIndex = index
                        return@search
                    }
                }
            }
        } catch (e: Throwable) {
            lastIndex = 0
        }

           Column(
                modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val spacing = getSpacings().medium

                LazyColumn(
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(spacing),
                    contentPadding = PaddingValues(vertical = spacing)
                ) {
                    items(lazyPagingItems.itemCount) { index ->
                        if (calendarViewModel.isVisible.value) {
                            // Composing any row means data has arrived, so the loading flag is
                            // cleared here as well as in the empty branch.
                            calendarViewModel.isVisible.value = false
                        }
                        // Only indices that start a month have a name; every other row passes an
                        // empty title to ShowGame.
                        val monthName = scrollToPosition[index]
                        if (monthName != null) {
                            MonthName(monthName)
                        }
                        lazyPagingItems[index]?.let { game ->
                            ShowGame(calendarVariant, game, monthName.orEmpty(), onGameClick)
                        }
                    }

                }

                // Index 0 is already the top of the list, so no scroll is needed. The scroll
                // runs again only when the index of today's game changes.
                LaunchedEffect(lastIndex) {
                    // Index 0 is skipped because the list already starts there.
                    if (lastIndex > 0) {
                        listState.scrollToItem(lastIndex)
                    }
                }
            }

    }
}

@Composable
fun MonthName(value: String) {
    // colors.textMonthAboveCard must be set in the local colors, or the !! below throws during
    // composition.
    val colors = MatchColorsLocal.current

    Text(
        modifier = Modifier.padding(
            start = 0.dp,
            top = getSpacings().large,
            end = 0.dp,
            bottom = getSpacings().small
        ),
        text = value,
        color = colors.textMonthAboveCard!!,
        style = getTypography().text20bUppercase
    )
}
@Composable
fun ShowGame(
    calendarVariant: MatchListVariant,
    it: GamesItem,
    monthName: String,
    onGameClick: (GamesItem) -> Unit
) {
    val modifier = Modifier.fillMaxWidth()

    // LIST always uses the list row and CARDS always uses the drawer card. MIX shows played games
    // as cards and all other games as list rows.
    when (calendarVariant) {
        MatchListVariant.LIST -> {
            GameTypeList(it, monthName, onGameClick = { game -> onGameClick(game) })
        }

        MatchListVariant.CARDS -> {
            GamesItemDrawer(
                gamesItem = it,
                title = monthName,
                modifier = modifier,
                onGameClick = { game -> onGameClick(game) }
            )
        }

        MatchListVariant.MIX -> {
            if (it.isPlayed()) {
                GamesItemDrawer(
                    gamesItem = it,
                    title = monthName,
                    modifier = modifier,
                    onGameClick = { game -> onGameClick(game) }
                )
            } else {
                GameTypeList(it, monthName, onGameClick = { game -> onGameClick(game) })
            }
        }
    }
}
