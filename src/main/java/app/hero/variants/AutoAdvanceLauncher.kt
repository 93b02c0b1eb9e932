/*
 * Wraps a pager, its items and a scope as a plain callback that advances the pager one page.
 */
package app.hero.variants

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.hero.HeroItem

internal class AutoAdvanceLauncher(
    private val state: PagerState,
    private val items: List<HeroItem>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // Launching keeps invoke non-suspending, and each call starts its own coroutine.
        scope.launch {
            AutoAdvanceScroll(state, items)
        }
    }
}
