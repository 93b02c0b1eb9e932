/*
 * Handles a new search query as a callable. It runs either the one-shot search or a new paging
 * flow, depending on the selected tab, then writes the query into both the view model and the
 * caller's state.
 */
package com.weldaria.maker.core.ui.search

import androidx.compose.runtime.MutableState
import androidx.paging.PagingData
import app.items.BaseItem
import app.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.Flow

class SearchQueryChangeHandler(
    private val viewModel: SearchViewModel,
    private val telemetry: AnalyticsTracker,
    private val resultsState: MutableState<Flow<PagingData<Pair<BaseItem, Int>>>>,
    private val queryState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(query: String) {
        // This compares against the previously stored query, so the view model's query must be
        // written after this check.
        val trackSearch = query != viewModel.getQuery()
        val tab = viewModel.selectedTab.value
        // An empty tab fills the view model's uiState; any other tab replaces the caller's results
        // flow.
        if (tab == "") {
            viewModel.getSearch(telemetry, tab, query, trackSearch)
        } else {
            resultsState.value = viewModel.getSearchPagingFlow(telemetry, tab, query, trackSearch)
        }
        viewModel.query.value = query
        queryState.value = query
    }
}
