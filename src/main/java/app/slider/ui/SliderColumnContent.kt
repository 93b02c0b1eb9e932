/*
 * Draws the page indicators below a pager and drives auto-advance. When the indicator reports its
 * animation finished, the pager scrolls to the next page, wrapping from the last page back to the
 * first.
 */
package app.slider.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.content.model2.CustomCollectionCta
import indicators.IndicatorsB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.LocalSpacings

class SliderColumnContent(
    private val items: List<CustomCollectionCta>,
    private val pagerState: PagerState,
    private val columnScope: ColumnScope,
    private val coroutineScope: CoroutineScope) {

    @Composable
    operator fun invoke() {
        // The indicator is 1-based: with 3 items on page 0, it gets count 3 and selected 1.
        val (indicatorCount, currentIndicator) = items.size to pagerState.currentPage + 1

        // align is only available inside ColumnScope, so the stored scope is entered to build the
        // modifier.
        val indicatorsModifier = with(columnScope) {
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = LocalSpacings.current.size40)
        }

        IndicatorsB(
            count = indicatorCount,
            selected = currentIndicator,
            modifier = indicatorsModifier,
            highlighted = false,
            animate = true,
            onFinished = {
                coroutineScope.launch {
                    // With 4 items, page 3 is last and wraps to page 0.
                    if (pagerState.currentPage == items.size - 1)
                        pagerState.animateScrollToPage(0)
                    else pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        )
    }
}
