/*
 * Draws one tab per category and links tab selection to a pager. The caller supplies the coroutine
 * scope, so the pager scrolls run outside composition in a scope the caller owns.
 */
package com.weldaria.maker.common.video.ui.allvideos

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.model.Category
import category.tabs.CategorizedTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CategoryListContent(
    private val categories: List<Category>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) {

    @Composable
    operator fun invoke() {
        // The list index doubles as the pager page, so categories must be in the same order as the
        // pager's pages.
        categories.forEachIndexed { index, category ->
            // Selecting a tab jumps the pager straight to that page
            CategorizedTab(index = index,
                selectedIndex = pagerState.currentPage,
                item = category,
                onClick = {
                    scope.launch {
                        // scrollToPage suspends, so it is launched instead of being called inside
                        // the click handler, and it jumps without animating.
                        pagerState.scrollToPage(page = it)
                    }
                })
        }
    }
}
