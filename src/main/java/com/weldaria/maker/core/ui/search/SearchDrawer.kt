/*
 * Wires the search screen through shared state: the query text and the type tabs' paging flow live
 * in remembered states handed to the field content, the tab row content and the see-all handler,
 * and the pager reads whatever flow they leave there. The current page is pushed to the view model
 * as the selected tab key, and swiping is off, so pages change only through code given pagerState.
 */
package com.weldaria.maker.core.ui.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.PagingData
import app.analytics.AnalyticsTracker
import app.components2.ProgressBarModule
import app.items.BaseItem
import app.model.Category
import app.result.Result
import app.search.EmptySearch
import category.tabs.CategorizedTabRow
import com.lfp.rac.R
import com.weldaria.maker.core.ui.search.validations.SearchValidationViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import pager.CategoryTabsState
import search.players.SearchPlayersDrawer
import theme.LocalColorsOverrides
import theme.colors.tabs.MakerTabsColor
import ui.search.elements.SearchGenericItem

/**
 * The search screen: the field with its cancel button, one tab per result type (all, news,
 * galleries, videos, players; see getCategoryKey) and the results of the selected tab. The all tab
 * shows a few results of each type from the one-shot search, each with a see-all button that
 * opens its tab; the other tabs page through their type.
 */
@Composable
fun SearchDrawer(
    telemetry: AnalyticsTracker,
    onClickCancel: () -> Unit,
    tabsState: CategoryTabsState,
    searchViewModel: SearchViewModel = hiltViewModel(),
    validationViewModel: SearchValidationViewModel = hiltViewModel(),
    onElementClick: (Any) -> Unit,
) {
    // Read in page order, so titles[page] labels that page; e.g. titles[3] is the videos string.
    val titles = listOf(R.string.all, R.string.news, R.string.galleries, R.string.videos, R.string.players).map { stringResource(it) }
    // Key and id are both getCategoryKey(page); page 0 gets the empty key, meaning no type filter.
    val tabs = titles.mapIndexed { page, title -> Category(getCategoryKey(page), title, getCategoryKey(page)) }
    val pagerState = rememberPagerState { tabs.size }
    val scope = rememberCoroutineScope()
    // Seeded once, on first composition, from the view model's query; remember keeps later edits
    // across recompositions.
    val query = remember { mutableStateOf(searchViewModel.getQuery()) }
    // Empty until one of the holders it is passed to replaces it; pages 1 to 4 read it.
    val searchResultsState = remember { mutableStateOf<Flow<PagingData<Pair<BaseItem, Int>>>>(emptyFlow()) }
    val formState = validationViewModel.searchState.collectAsState()
    // A new query is searched in the tab shown at the time (SearchQueryChangeHandler).
    LaunchedEffect(pagerState.currentPage) { searchViewModel.setSelectedTab(getCategoryKey(pagerState.currentPage)) }
    // Rebuilt on every recomposition with the current query text; the all tab's see-all buttons
    // call it with a type name.
    val seeAll = SeeAllClickHandler(pagerState, searchResultsState, telemetry, searchViewModel, query.value, scope)

    Column(modifier = Modifier.fillMaxSize()) {
        SearchDrawerContent(searchViewModel, telemetry, searchResultsState, query, formState, onClickCancel)
        MakerTabsColor(LocalColorsOverrides.current) {
            CategorizedTabRow(tabsState, pagerState) {
                TabsContent(tabs, pagerState, scope, query.value, searchViewModel, telemetry, searchResultsState)
            }
        }
        // Pages are composed by index: 0 is the overview, 4 the players list, any other the
        // generic list.
        HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
            when (page) {
                0 -> {
                    // Reads the one-shot search state, not the paging flow.
                    val uiState = searchViewModel.uiState.value
                    // Anything but Success, or a Success with null data, is treated as no results.
                    val search = (uiState.search as? Result.Success)?.data
                    // Loading wins over any earlier result; otherwise the four totals decide, e.g.
                    // 0+0+0+0 = 0 takes the empty branch while one player (total 1) shows every
                    // section.
                    if (uiState.loading) {
                        ProgressBarModule()
                    } else if (search == null || search.news.total + search.galleries.total + search.videos.total + search.players.total == 0) {
                        // With an empty query the page stays blank instead of showing EmptySearch.
                        if (query.value.isNotEmpty()) EmptySearch()
                    } else {
                        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                            // Sections follow tab order with titles 1 to 3 and the players drawer;
                            // each see-all passes its type name to seeAll.
                            SearchGenericItem(list = search.news, tabName = titles[1], horizontal = true, onClickSeeAll = { seeAll("news") }, onElementClick = onElementClick)
                            SearchGenericItem(list = search.galleries, tabName = titles[2], horizontal = true, onClickSeeAll = { seeAll("galleries") }, onElementClick = onElementClick)
                            SearchGenericItem(list = search.videos, tabName = titles[3], horizontal = true, onClickSeeAll = { seeAll("videos") }, onElementClick = onElementClick)
                            SearchPlayersDrawer(searchList = search.players, isSearching = true, onClickSeeAll = { seeAll("players") }, onElementClick = onElementClick)
                        }
                    }
                }
                // The players page reads the paging flow; pages 1 to 3 take the else branch with
                // titles[page].
                4 -> SearchPlayersDrawer(pagingFlow = searchResultsState.value, showAll = false, searchList = null, onClickSeeAll = {}, onElementClick = onElementClick)
                else -> SearchGenericItem(pagingData = searchResultsState.value, selected = false, list = null, tabName = titles[page], onClickSeeAll = {}, onElementClick = onElementClick)
            }
        }
    }
}
