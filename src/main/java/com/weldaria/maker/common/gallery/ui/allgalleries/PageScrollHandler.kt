/*
 * Turns a pager into a page-number callback: each call launches an animated scroll to that page in
 * the given scope.
 */
package com.weldaria.maker.common.gallery.ui.allgalleries

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PageScrollHandler(
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        scope.launch { pagerState.animateScrollToPage(page) }
    }
}
