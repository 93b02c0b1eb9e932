/*
 * Shows a match preview as a tab row over a horizontal pager, with one page per category in tabs.
 * The pager state is shared by the tab row and the pager, so a tab tap and a swipe both change the
 * same current page. Each page is chosen by its category id and shows live stats, or lineups when
 * both formations are known.
 */
package app.preview2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.data.model.Match
import app.live.ShowLiveStats
import app.model.Category
import category.tabs.CategorizedTab
import category.tabs.CategorizedTabRow
import pager.rememberCategoryTabsState
import com.weldaria.maker.football.ui.gamedetail.lineups.EmptyLineups
import com.weldaria.maker.football.ui.gamedetail.lineups.LineupsDrawer
import kotlinx.coroutines.launch
import theme.LocalColorsOverrides
import theme.colors.tabs.MakerTabsColor

@Composable
fun PreviewScreen(
    tabs: List<Category>,
    match: Match,
    source: String,
    onAllCompetitionsClick: () -> Unit
) {
    val tabsState = rememberCategoryTabsState()
    // The page count is read through a lambda, so it follows the current size of tabs.
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    val scope = rememberCoroutineScope()
    Column(verticalArrangement = Arrangement.Top) {
        val colors = LocalColorsOverrides.current
        MakerTabsColor(colors) {
            // The pager state is passed alongside the category tabs state, so the row can track
            // the pager's current page.
            CategorizedTabRow(pagerState = tabsState, newPagerState = pagerState) {
                // Each tab is highlighted when its index equals the pager's current page, and
                // tapping it scrolls the pager in a coroutine, because scrollToPage suspends.
                tabs.forEachIndexed { index, tabData ->
                    CategorizedTab(
                        index = index,
                        selectedIndex = pagerState.currentPage,
                        item = tabData
                    ) { scope.launch { pagerState.scrollToPage(it) } }
                }
            }
        }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) { index ->
            when (tabs[index].id) {
                "preview" -> {
                    // Same stats view as the stats tab, without the standings.
                    ShowLiveStats(
                        source = source,
                        match = match,
                        onAllCompetitionsClick = onAllCompetitionsClick,
                        hideClassification = true
                    )
                }

                "stats" -> {
                    // Unlike the preview page, this page keeps the classification visible.
                    ShowLiveStats(source, match, onAllCompetitionsClick = onAllCompetitionsClick)
                }

                "lineups" -> {
                    Column(verticalArrangement = Arrangement.Top) {
                        // Lineups are drawn only when both the home and away formations are
                        // non-empty, otherwise the empty state is shown.
                        if (match.homeFormation.isNotEmpty() && match.awayFormation.isNotEmpty()) {
                            LineupsDrawer(source, match)
                        } else {
                            EmptyLineups()
                        }
                    }
                }

                else -> Unit
            }
        }
    }
}
