/*
 * Renders one CategorizedTab per category and marks the pager's current page as selected. A tab
 * click launches a coroutine that scrolls to the tapped page. When the query is non-empty, it then
 * refreshes results for the page the pager ended on. Page 0 calls getSearch without touching
 * searchResultsState, while every other page replaces searchResultsState with a new paging flow.
 * Both calls pass trackSearch = false.
 */
package com.weldaria.maker.core.ui.search

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.paging.PagingData
import app.analytics.AnalyticsTracker
import app.items.BaseItem
import app.model.Category
import category.tabs.CategorizedTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Composable
fun TabsContent(
    tabs: List<Category>,
    pagerState: PagerState,
    scope: CoroutineScope,
    query: String,
    searchViewModel: SearchViewModel,
    searchTab: AnalyticsTracker,
    searchResultsState: MutableState<Flow<PagingData<Pair<BaseItem, Int>>>>
) {
    // List position is passed as the tab index. The category order therefore has to match the
    // pager's page order, since category keys are looked up by page number.
    tabs.forEachIndexed { index, category ->
        CategorizedTab(
                index = index,
                selectedIndex = pagerState.currentPage,
                item = category,
                onClick = { page ->
                    scope.launch {
                        pagerState.scrollToPage(page)

                        // With an empty query, a tab click only scrolls and leaves the current
                        // results in place.
                        if (query.isNotEmpty()) {
                            // After the scroll this reads currentPage rather than the clicked
                            // page, so the category key follows where the pager actually settled.
                            if (pagerState.currentPage == 0) {
                                // Page 0 goes through getSearch, and its result is not assigned to
                                // searchResultsState here.
                                searchViewModel.getSearch(
                                    telemetry = searchTab,
                                    filterTab = getCategoryKey(pagerState.currentPage),
                                    querySearch = query,
                                    trackSearch = false)
                            } else {
                                searchResultsState.value = searchViewModel.getSearchPagingFlow(
                                    telemetry = searchTab,
                                    tabSelected = getCategoryKey(pagerState.currentPage),
                                    querySearch = query,
                                    trackSearch = false)
                            }
                        }
                    }
                }
        )
    }

}
