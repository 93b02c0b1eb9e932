/*
 * Renders a match's live screen as a tab row above a horizontal pager, with one page per entry in
 * tabs. The tab row and the pager share one PagerState, so tapping a tab moves the pager, and the
 * current page decides which tab is shown as selected. Each page picks its content by the category
 * id and passes the source and match down to that section's drawer.
 */
package app.live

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
import app.model.Category
import category.tabs.CategorizedTab
import category.tabs.CategorizedTabRow
import com.weldaria.maker.football.ui.gamedetail.feed.FeedDrawer
import com.weldaria.maker.football.ui.gamedetail.lineups.LineupsDrawer
import com.weldaria.maker.football.ui.gamedetail.summary.SummaryDrawer
import theme.Theme
import kotlinx.coroutines.launch
import pager.rememberCategoryTabsState
import theme.overrides.provideOverrideColors

@Composable
fun LiveScreen(
    tabs: List<Category>,
    source: String,
    match: Match,
    onAllCompetitionsClick: () -> Unit,
    onClickRelatedContent:(String, String) -> Unit,
    onLoginRegisterClick: () -> Unit,
) {
    val tabsState = rememberCategoryTabsState()

    // pageCount is a lambda that is read when needed, so the page count follows tabs.size; an
    // empty list gives no pages.
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    val coroutineScope = rememberCoroutineScope()

    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        val color = Theme.colorsOverrides
        // The tab row is built inside the provideOverrideColors block of Theme.colorsOverrides,
        // while the pager below sits outside it.
        color.provideOverrideColors {
            CategorizedTabRow(
                tabsState,
                pagerState,
                false,
            ) {
                tabs.forEachIndexed { idx, category ->
                    CategorizedTab(idx,pagerState.currentPage,category){
                        // scrollToPage is a suspend function, so the click handler launches it in
                        // the remembered scope; it jumps straight to the page without animating.
                        coroutineScope.launch {
                            pagerState.scrollToPage(it)
                        }
                    }
                }
            }
        }

        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) {idx ->
            val category = tabs[idx]

            // The when has no else branch, so an id other than these four leaves that page empty.
            when(category.id){
                "summary" -> Column(
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Summary is the only page that gets the related-content and login callbacks.
                    SummaryDrawer(source, match,
                        onClickRelatedContent = onClickRelatedContent,
                        onLoginRegisterClick = onLoginRegisterClick
                    )
                }
                "feed" -> Column(
                    verticalArrangement = Arrangement.Top,
                ) {
                    FeedDrawer(source, match)
                }
                "stats" -> { ShowLiveStats(source = source, match,  onAllCompetitionsClick = onAllCompetitionsClick) }
                "lineups" -> Column(
                    verticalArrangement = Arrangement.Top,
                ) {
                    LineupsDrawer(source, match)
                }
            }
        }

    }
}
