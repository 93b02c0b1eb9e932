/*
 * Click handler for tabs: given a page index, it runs ScrollToPageEffect on the pager for that
 * page.
 */
package com.weldaria.maker.common.news.ui.allnews

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lambda que se ejecuta al seleccionar un Tab
 */
class PagerScrollLambda(private val pagerState: PagerState, private val dispatcher: CoroutineScope) : (Int) -> Unit {

    override fun invoke(selectedPage: Int) {
        // invoke is a plain function, so the scroll runs in a coroutine of the supplied scope and
        // invoke returns at once.
        dispatcher.launch {
            ScrollToPageEffect(pagerState = pagerState, page = selectedPage)
        }
    }
}
