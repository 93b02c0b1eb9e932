/*
 * Renders one gallery card per lazy-list slot: the list calls the instance with an index, and it
 * looks up that gallery and draws it through GalleryItem with the shared variant and click
 * handler.
 */
package app.home

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Gallery
import dimens.ListCardDimens
import gallery.ui.variants.GalleryItem
import listcard.ListCardVariant

class ClubCardItems(
    private val items: List<Gallery>,
    private val listState: ListCardVariant,
    private val onItemClick: (Gallery) -> Unit,
    private val flags: Int
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie in 0 until items.size; the lookup fails on anything outside that
        // range.
        val gallery = items[index]
        // Every card gets the same fixed 320 dp width, and both image sizes come from the one
        // listState, so all cards drawn by this instance match.
        GalleryItem(
            gallery = gallery,
            listState = listState,
            modifier = Modifier.width(320.dp),
            niche = ListCardDimens.imageWidth(listState),
            imageHeight = ListCardDimens.imageHeight(listState),
            isFirstItem = false,
            onItemClick = onItemClick
        )
    }
}
