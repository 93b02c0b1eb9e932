/*
 * Renders one lazy-list row as the image at index in items, loaded at small size, 184 dp tall,
 * full width and cropped. A click reports the entry at the same index in clickTargets, not items,
 * along with the index. Both lists must therefore cover every index the list shows.
 */
package app.lazylist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.buttons.imageUrlForSize
import app.fenbevik.loadImage
import app.model.Image
import app.model.ImageSize2 as ImageSize
class ClickableItemsContent(
    private val items: List<Image>,
    private val clickTargets: List<Image>,
    private val onClick: (Image, Int) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        loadImage(
            url = imageUrlForSize(items[index], ImageSize.SMALL),
            modifier = Modifier
                .height(184.dp)
                .fillMaxWidth()
                .clickable(onClick = { onClick(clickTargets[index], index) }),
            contentScale = ContentScale.Crop
        )
    }
}
