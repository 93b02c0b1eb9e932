/*
 * Draws one CategorizedTab per category, marking the tab whose index equals the pager's current
 * page as selected.
 */
package com.weldaria.maker.common.gallery.ui.allgalleries

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.model.Category
import category.tabs.CategorizedTab
import kotlinx.coroutines.CoroutineScope

private class TabPagerContent(
    private val galleries: List<Category>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        galleries.forEachIndexed { index, category ->
            CategorizedTab(
                index = index,
                selectedIndex = pagerState.currentPage,
                item = category,
                onClick = PageScrollHandler(pagerState, scope)
            )
        }
    }
}
