/*
 * Holds the search screen's state and runs searches in two ways: a one-shot use case call whose
 * loading and result go into uiState, or a Pager flow for a tab that the caller collects. Both
 * paths report to analytics under a route built from the tab's category. The selected tab and the
 * current query live in observable state here.
 */
package com.weldaria.maker.core.ui.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.items.BaseItem
import app.result.Result
import app.analytics.AnalyticsTracker
import app.analytics.EventBuilder
import app.analytics.ScreenRouteResolver
import app.config.Screen
import app.repositories.ErrorResult
import repositories.search.SearchRequestFactory
import ui.search.usecase.GetSearchUseCase
import ui.search.usecase.PagedSearchFlow
import data.search.Search
import com.weldaria.maker.repositories.remote.dto.FilterDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class SearchViewModel(
    private val getSearchUseCase: GetSearchUseCase
) : ViewModel() {
    val uiState: MutableState<UiState> = mutableStateOf(UiState())
    /**
     * An empty string means no tab, which sends queries to the one-shot search and maps to an
     * empty analytics category.
     */
    val selectedTab = mutableStateOf("")
    val query = mutableStateOf("")

    fun getSearch(telemetry: AnalyticsTracker, filterTab: String, querySearch: String, trackSearch: Boolean) {
        viewModelScope.launch {
            uiState.value = UiState(loading = true)
            val result = getSearchUseCase.getSearch(filterTab, querySearch)
            // Analytics is sent only after the use case returns.
            trackSearchCategory(telemetry, filterTab, querySearch, trackSearch)
            // A fresh UiState has loading false, so this ends loading and stores the result in one
            // assignment.
            uiState.value = UiState(search = result)
        }
    }

    /**
     * A null telemetry sends no event. Each call builds a new Pager, cached in viewModelScope so
     * collectors share loaded pages.
     */
    fun getSearchPagingFlow(telemetry: AnalyticsTracker?,
                            tabSelected: String,
                            querySearch: String,
                            trackSearch: Boolean
    ): Flow<PagingData<Pair<BaseItem, Int>>> {
        telemetry?.let {
            trackSearchCategory(it, tabSelected, querySearch, trackSearch)
        }
        val repository = getSearchUseCase.repository
        val isTyping = true
        val filters = arrayListOf<FilterDto>()
        // The query filter is always present, and a type filter is added only for a non-empty tab:
        // "video" gives both filters.
        filters.add(FilterDto(field = "query", value = querySearch))

        if (tabSelected.isNotEmpty()) {
            filters.add(FilterDto(field = "type", value = tabSelected))
        }
        val flow = Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = (10 * 1.5f).toInt()
            ),
            pagingSourceFactory = SearchRequestFactory(
                query = tabSelected,
                repository = repository,
                forceReload = isTyping,
                filters = filters
            )
        ).flow
        return PagedSearchFlow(flow).cachedIn(viewModelScope)
    }

    fun setSelectedTab(tab: String) {
        selectedTab.value = tab
    }

    fun getQuery() = query.value

    // Maps the selected search tab to its analytics category name.
    private fun trackSearchCategory(
        telemetry: AnalyticsTracker,
        tab: String,
        querySearch: String,
        track: Boolean
    ) {
        // Any unlisted tab, including the empty one, gives an empty category.
        val category = when (tab) {
            "news" -> "news"
            "gallery" -> "galleries"
            "player" -> "players"
            "video" -> "videos"
            else -> ""
        }
        val route = ScreenRouteResolver(Screen.SEARCH_CATEGORYNAME).resolve(category, "")
        // An event goes to the route either way; track only decides whether the screen, action and
        // query details are attached.
        if (track) {
            telemetry.trackEvent(
                route,
                EventBuilder(
                    screen = Screen.SEARCH,
                    action = "search",
                    label = querySearch,
                    value = querySearch,
                ).build()
            )
        } else {
            telemetry.trackEvent(route, null)
        }

    }

    /**
     * The defaults describe the idle state: not loading, with a successful null search.
     */
    data class UiState(
        val loading: Boolean = false,
        val search: Result<ErrorResult, Search?> = Result.Success(null),
    )
}
