package ui.colors

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/**
 * A horizontal scrollbar under a LazyRow: the track is painted with the enabled brush and the
 * thumb, as wide as the share of items in view, with the other brush at the scroll position.
 */
@Composable
fun LazyRowScrollbar(listState: LazyListState, modifier: Modifier, gradientColors: ClassificationColors) {
    Canvas(modifier) {
        drawRect(gradientColors.enabledBrush(true), size = size)
        val info = listState.layoutInfo
        val total = info.totalItemsCount
        val visible = info.visibleItemsInfo.size
        if (total == 0 || visible >= total) return@Canvas
        val thumb = size.width * visible / total
        val start = (size.width - thumb) * listState.firstVisibleItemIndex / (total - visible).coerceAtLeast(1)
        drawRect(gradientColors.disabledBrush(true), topLeft = Offset(start.coerceAtMost(size.width - thumb), 0f), size = Size(thumb, size.height))
    }
}
