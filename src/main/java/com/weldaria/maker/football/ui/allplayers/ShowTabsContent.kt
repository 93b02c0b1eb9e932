/*
 * Draws one tab per category and marks the pager's current page as selected. Clicking a tab
 * scrolls the pager to that page, and afterwards sets the view model's loading flag unless it
 * already reports loading.
 */
package com.weldaria.maker.football.ui.allplayers

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.model.Category
import category.tabs.CategorizedTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ShowTabsContent(
    items: List<Category>,
    pagerState: PagerState,
    scope: CoroutineScope,
    viewModel: AllPlayersViewModel
) {
    for ((index, category) in items.withIndex()) {
        CategorizedTab(
            index = index,
            selectedIndex = pagerState.currentPage,
            item = category,
            onClick = { page: Int ->
                scope.launch {
                    // The jump has no animation, and the loading flag is set only after it
                    // finishes.
                    pagerState.scrollToPage(page)
                    if (!viewModel.isLoading()) {
                        viewModel.loadingState.value = true
                    }
                }
            }
        )
    }
}
