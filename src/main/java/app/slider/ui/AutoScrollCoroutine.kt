/*
 * Advances the pager one page with animation, going from the last item back to the first.
 */
package app.slider.ui

import androidx.compose.foundation.pager.PagerState

suspend fun AutoScrollCoroutine(pagerState: PagerState, items: List<Any>) {
    if (pagerState.currentPage == items.size - 1) {
        pagerState.animateScrollToPage(0)
    } else {
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}
