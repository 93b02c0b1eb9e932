/*
 * Renders one pager page as a CTA card that shrinks and fades as it moves away from the settled
 * position, and passes clicks to onItemClick.
 */
package app.slider.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.util.lerp
import app.analytics.AnalyticsTracker
import app.content.model2.CustomCollectionCta
import app.slider.SliderCTADrawer
import kotlin.math.absoluteValue

class WidgetSliderPageContent(
    private val pagerState: PagerState,
    private val cardData: AnalyticsTracker,
    private val title: String,
    private val items: List<CustomCollectionCta>,
    private val onItemClick: (CustomCollectionCta) -> Unit) {

    @Composable
    operator fun PagerScope.invoke(page: Int) {
        val graphicsLayerModifier = Modifier.graphicsLayer {
            // This is the distance in pages from the settled position, including the drag
            // fraction, and is absolute so both neighbours change alike.
            val pageOffset =
                (pagerState.currentPage - page + pagerState.currentPageOffsetFraction).absoluteValue

            // The distance is clamped to 0..1, so scale runs from 1 down to 0.925; at offset 0.5
            // it is lerp(0.85, 1, 0.75) = 0.9625.
            val scale = lerp(0.85f, 1f, 1f - pageOffset.coerceIn(0f, 1f) / 2f )
            scaleX = scale
            scaleY = scale

            // Alpha falls from 1 to 0.5 over one page, giving 0.75 at offset 0.5.
            alpha = lerp(0.5f, 1f, 1f - pageOffset.coerceIn(0f, 1f) )
        }

        SliderCTADrawer(
            cardData,
            title,
            items[page],
            graphicsLayerModifier,
            { onItemClick(it) })
    }
}
