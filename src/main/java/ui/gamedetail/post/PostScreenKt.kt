/*
 * Shows a post-match detail screen: a row of category tabs above a horizontal pager with one page
 * per entry in tabs. The tab row and the pager share one pager state, so the highlighted tab
 * follows swipes and a tab tap moves the pager. Each page picks its content by the id of the
 * category at that index and passes the match and source to it.
 */
package ui.gamedetail.post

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
import theme.overrides.provideOverrideColors
import com.weldaria.maker.football.ui.gamedetail.feed.FeedDrawer
import com.weldaria.maker.football.ui.gamedetail.lineups.EmptyLineups
import com.weldaria.maker.football.ui.gamedetail.lineups.LineupsDrawer
import com.weldaria.maker.football.ui.gamedetail.summary.SummaryDrawer
import theme.Theme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pager.rememberCategoryTabsState

@Composable
fun PostScreen(
    tabs: List<Category>,
    source: String,
    match: Match,
    onAllCompetitionsClick: () -> Unit,
    onClickRelatedContent: (String, String) -> Unit,
    onLoginRegisterClick: () -> Unit
) {
    val tabsState = rememberCategoryTabsState()
    // The page count lambda reads tabs.size, so page indices line up with tab indices and
    // tabs[page] stays in range.
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    Column(verticalArrangement = Arrangement.Top) {
        provideOverrideColors(Theme.colorsOverrides) {
            // The selected index comes from pagerState.currentPage rather than from tabsState, so
            // swiping a page also moves the tab highlight.
            CategorizedTabRow(tabsState, pagerState) {
                tabs.forEachIndexed { index, category ->
                    CategorizedTab(
                        index = index,
                        selectedIndex = pagerState.currentPage,
                        item = category,
                    ) {
                        // scrollToPage is a suspend call, so it runs in the composition's
                        // coroutine scope; it jumps straight to the page without animating.
                        coroutineScope.launch { pagerState.scrollToPage(it) }
                    }
                }
            }
        }

        // Any category id other than summary, feed, stats or lineups matches no branch, so that
        // page renders nothing.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) { page ->
            when (tabs[page].id) {
                "summary" -> {
                    Column(verticalArrangement = Arrangement.Top) {
                        SummaryDrawer(
                            source = source,
                            match = match,
                            onClickRelatedContent = onClickRelatedContent,
                            onLoginRegisterClick = onLoginRegisterClick
                        )
                    }
                }

                "feed" -> {
                    Column(verticalArrangement = Arrangement.Top) {
                        FeedDrawer(source, match)
                    }
                }

                "stats" -> {
                    // Unlike the other pages, stats is not wrapped in a top-aligned Column.
                    ShowLiveStats(source, match, onAllCompetitionsClick = onAllCompetitionsClick)
                }

                "lineups" -> {
                    Column(verticalArrangement = Arrangement.Top) {
                        // Both formations must be non-empty to draw lineups; home "4-3-3" with an
                        // empty away formation falls through to EmptyLineups.
                        if (match.homeFormation.isNotEmpty() && match.awayFormation.isNotEmpty()) {
                            LineupsDrawer(source, match)
                        } else {
                            EmptyLineups()
                        }
                    }
                }
            }

        }
    }

}
