/*
 * Draws one selectable cell: an 80x45 dp cropped thumbnail centred in an 82x47 dp box. The box
 * background is 80% white when selectedIndex equals this cell's index and transparent otherwise,
 * so only the selected cell shows a 1 dp frame. Because selectedIndex is one MutableState shared
 * by all cells, a single write moves the highlight.
 */
package app.lazylist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.buttons.imageUrlForSize
import app.fenbevik.loadImage
import app.model.Image
import app.model.ImageSize2 as ImageSize
class SelectableItemsContent(
    private val items: List<Image>,
    private val selectedIndex: MutableState<Int>,
    private val onItemClick: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val item = items[index]
        Box(
            modifier = Modifier
                .height(47.dp)
                .width(82.dp)
                .background(
                    if (selectedIndex.value == index) Color.White.copy(alpha = 0.8f) else Color.Black.copy(
                        alpha = 0.0f
                    )
                )
        ) {
            loadImage(
                url = imageUrlForSize(item, ImageSize.SMALL),
                modifier = Modifier
                    .height(45.dp)
                    .width(80.dp)
                    .align(Alignment.Center)
                    .clickable(
                        onClick = remember(
                            selectedIndex,
                            index,
                            onItemClick
                        ) { { selectedIndex.value = index; onItemClick(selectedIndex.value) } }
                    ),
                contentScale = ContentScale.Crop
            )
        }
    }
}
