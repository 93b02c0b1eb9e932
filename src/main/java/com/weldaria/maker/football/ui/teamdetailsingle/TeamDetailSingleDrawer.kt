/*
 * Shows a team's detail screen as a tab row above a horizontal pager, with one page per category
 * held in the view model. On first composition it asks for the categories to load. It then draws
 * from the view model's categories state. A success with a non-empty list builds the tabs and the
 * pager. A failure shows an error view whose button runs the same load again. The loading flag
 * adds a progress bar on top. Tapping a tab scrolls the shared pager state, and the page content
 * is picked by position.
 */
package com.weldaria.maker.football.ui.teamdetailsingle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import pager.rememberCategoryTabsState
import app.model.VideoItem
import app.components2.ProgressBarModule
import app.result.Result
import app.squad.Player as Player2
import app.ui.error.ErrorView
import games.GamesItem
import category.tabs.CategorizedTab
import category.tabs.CategorizedTabRow
import theme.LocalColorsOverrides
import theme.colors.tabs.MakerTabsColor
import teamdetails.overview.TabOverviewDrawer
import ui.teamandstaff.TabTeamAndStaffDrawer
import stats2.TabVelreLix
import kotlinx.coroutines.launch

@Composable
fun TeamDetailSingleDrawer(
    viewModel: TeamDetailSingleViewModel,
    teamId: String,
    onMatchClick: (GamesItem) -> Unit,
    onVideoClick: (VideoItem) -> Unit,
    onPlayerClick: (Player2) -> Unit
) {

    // Remembered across recompositions and handed to the tab row together with the pager state.
    val categoryTabsState = rememberCategoryTabsState()

    // Tied to this composition, because scrollToPage suspends and cannot be called directly from a
    // click handler.
    val coroutineScope = rememberCoroutineScope()
    // Captured here so that the first load and the retry pass the same context to loadCategories.
    val context = LocalContext.current


    // Load the categories once when the drawer enters composition
    LaunchedEffect(Unit) {
        // The load runs in the view model's scope, so it keeps going if the drawer leaves
        // composition before it finishes.
        viewModel.viewModelScope.launch {
            loadCategories(viewModel, context)
        }
    }


    // This reads Compose state, so replacing the categories state recomposes the drawer. A success
    // with null data or an empty list draws nothing apart from a possible progress bar.
    when (val categoriesResult = viewModel.categories.value.categories) {
        is Result.Success -> categoriesResult.data?.let { categories ->
            if (categories.isNotEmpty()) {
                // The page count follows the category list: three categories give pages 0 to 2.
                val pagerState = rememberPagerState {
                    categories.size
                }

                Column(verticalArrangement = Arrangement.Top) {

                    val colors = LocalColorsOverrides.current
                    MakerTabsColor(colors) {

                        CategorizedTabRow(
                            pagerState = categoryTabsState,
                            newPagerState = pagerState
                        ) {
                            categories.forEachIndexed { index, category ->

                                CategorizedTab(
                                    index = index,
                                    selectedIndex = pagerState.currentPage,
                                    item = category
                                ) {
                                    // `it` is the index the tab reports back. The pager jumps
                                    // straight to that page.
                                    coroutineScope.launch { pagerState.scrollToPage(it) }
                                }
                            }
                        }
                    }

                    HorizontalPager(state = pagerState,
                        verticalAlignment = Alignment.Top) { pageNr ->

                        when (pageNr) {
                            // Pages are chosen by index, not by category, so any page from index 3
                            // onward composes nothing.
                            0 -> TabOverviewDrawer(teamId, onMatchClick, onVideoClick)
                            1 -> TabTeamAndStaffDrawer(onPlayerClick, onVideoClick)
                            2 -> TabVelreLix(teamId, onVideoClick)
                        }
                    }
                }
            }
        }
        is Result.Failure -> ErrorView(error = categoriesResult.error,
                onButtonClick = {
                    viewModel.viewModelScope.launch {
                        loadCategories(viewModel, context)
                    }
                })
    }

    // This is checked separately from the `when`, so the progress bar can appear alongside the
    // tabs or the error view.
    if (viewModel.categories.value.loading) {
        ProgressBarModule()
    }
}
