/*
 * A suspending helper that jumps a pager to a page without animation.
 */
package com.weldaria.maker.common.news.ui.allnews

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToPageEffect(pagerState: PagerState, page: Int) =
    pagerState.scrollToPage(page)
