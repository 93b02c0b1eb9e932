/*
 * Adapts the page-advance step into a no-argument function, where each call launches one new
 * advance in the given scope.
 */
package app.slider.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AutoScrollLauncher(
    private val pagerState: PagerState,
    private val items: List<Any>,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            AutoScrollCoroutine(pagerState, items)
        }
    }
}
