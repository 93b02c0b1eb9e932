/*
 * Draws one pager page according to its model type, scaling and fading it by its distance from the
 * live scroll position. The graphics layer block reads the pager state while drawing, so the
 * effect follows the scroll. News, Gallery and VideoItem each go to their own drawer with their
 * own click callback.
 */
package app.slider.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.util.lerp
import app.model.Gallery
import app.model.VideoItem
import app.news.News
import app.slider.SliderGalleryDrawer
import app.slider.SliderNewsDrawer
import app.slider.drawSliderVideo
import kotlin.math.abs
import slider.variants.SliderVariant

class PagerItemContent(
    private val pagerState: PagerState,
    private val items: List<Any>,
    private val styleConfig: SliderVariant,
    private val onCardClick: (News) -> Unit,
    private val pageOffset: Int,
    private val onDataClick: (Gallery) -> Unit,
    private val onPromoClick: (VideoItem) -> Unit,
) {
    @Composable
    operator fun PagerScope.invoke(index: Int) {
        val graphicsModifier = Modifier.graphicsLayer {
            // This is the distance in pages from the scroll position: with current page 2 and
            // offset fraction 0.3, page 3 gets |2-3+0.3| = 0.7.
            val absOffset = abs(
                pagerState.currentPage - index + pagerState.currentPageOffsetFraction
            )
            // The clamped distance is halved, so scale goes from 1 down to 0.925 at one page or
            // more; for 0.7, t = 0.65 and scale ≈ 0.9475.
            val scale =
                lerp(0.85f, 1f, 1f - absOffset.coerceIn(0f, 1f) / 2)
            scaleX = scale
            scaleY = scale
            // Alpha uses the unhalved distance and reaches 0.5 at one page away; 0.7 gives 0.65.
            alpha = lerp(0.5f, 1f, 1f - absOffset.coerceIn(0f, 1f))
        }
        // Items of any other type match no branch and leave the page empty.
        when (val model = items[index]) {
            is News -> {
                SliderNewsDrawer(model, graphicsModifier, styleConfig, index, pagerState.currentPage, onCardClick)
            }
            is Gallery -> {
                SliderGalleryDrawer(model, graphicsModifier, styleConfig, index, pagerState.currentPage, onDataClick)
            }
            is VideoItem -> {
                drawSliderVideo(model, graphicsModifier, styleConfig, index, pagerState.currentPage, onPromoClick)
            }
        }
    }
}
