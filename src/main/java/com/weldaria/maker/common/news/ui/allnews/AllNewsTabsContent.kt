/*
 * Draws one CategorizedTab per category. A tab is marked selected when its index equals the
 * pager's current page, and each tab gets a PagerScrollLambda bound to this pager and scope as its
 * click handler.
 */
package com.weldaria.maker.common.news.ui.allnews

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import app.model.Category
import category.tabs.CategorizedTab

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AllNewsTabsContent(tabs: List<Category>, pagerState: PagerState, scope: CoroutineScope) {
    tabs.forEachIndexed { index, category ->
        CategorizedTab(
            index = index,
            selectedIndex = pagerState.currentPage,
            item = category,
            onClick = PagerScrollLambda(pagerState = pagerState, dispatcher = scope)
        )
    }
}
