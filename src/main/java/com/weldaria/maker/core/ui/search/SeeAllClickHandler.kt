/*
 * Turns a "see all" key into a jump to a pager page plus a fresh result flow for that page. An
 * instance is passed where a (String) -> Unit callback is expected. Each known key launches a
 * coroutine in the supplied scope that scrolls first and then replaces searchResultsState with a
 * paging flow for that page's category key. That flow uses the query captured at construction, so
 * a changed query needs a new handler.
 */
package com.weldaria.maker.core.ui.search

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.paging.PagingData
import app.analytics.AnalyticsTracker
import app.items.BaseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class SeeAllClickHandler(
    private val pagerState: PagerState,
    private val searchResultsState: MutableState<Flow<PagingData<Pair<BaseItem, Int>>>>,
    private val searchTab: AnalyticsTracker,
    private val searchViewModel: SearchViewModel,
    private val query: String,
    private val scope: CoroutineScope
) : (String) -> Unit  {

    /**
     * Keys map to pages as follows: news to 1, galleries to 2, videos to 3 and players to 4. Page
     * 0 is never targeted. Any other string, including an empty one, matches no branch and does
     * nothing.
     */
    override operator fun invoke(buttonSeeAllClicked: String){
            when (buttonSeeAllClicked) {
                "videos" -> {
                    scope.launch {
                        // scrollToPage suspends, so the flow is swapped only after the scroll
                        // finishes. If the scope is cancelled mid-scroll, the old results stay.
                        pagerState.scrollToPage(3)
                        // The final false is the trackSearch argument.
                        searchResultsState.value = searchViewModel.getSearchPagingFlow(searchTab, getCategoryKey(3), query, false)
                    }
                }
                "players" -> {
                    scope.launch {
                        pagerState.scrollToPage(4)
                        searchResultsState.value = searchViewModel.getSearchPagingFlow(searchTab, getCategoryKey(4), query, false)
                    }
                }
                "news" -> {
                    scope.launch {
                        pagerState.scrollToPage(1)
                        searchResultsState.value = searchViewModel.getSearchPagingFlow(searchTab, getCategoryKey(1), query, false)
                    }
                }
                "galleries" -> {
                    scope.launch {
                        pagerState.scrollToPage(2)
                        searchResultsState.value = searchViewModel.getSearchPagingFlow(searchTab, getCategoryKey(2), query, false)
                    }
                }
        }
    }
}
