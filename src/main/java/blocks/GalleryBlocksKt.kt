/*
 * Renders a gallery block as an optional exclusive tag, a title and up to four cropped image tiles
 * in a FlowRow. uiGalleryContentBlock works out each tile's width and height from the screen width
 * and hands the drawing to displayImage. The tiles form rows through FlowRow wrapping, with
 * spacers inserted after left-hand tiles. Every tile opens the gallery detail with the gallery id.
 * When four tiles are shown, the last tile also gets an overlay counting the images that are not
 * shown.
 */
package blocks

import theme.defaultContentColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.buttons.imageUrlForSize
import app.news.blocks.GalleryContentBlock
import app.fenbevik.DisplayExclusiveContentTag
import app.fenbevik.loadImage
import app.model.Image
import app.model.ImageSize2 as ImageSize
import com.google.accompanist.flowlayout.FlowRow
import theme.getColors
import theme.getSpacings
import theme.getTypography

/**
 * Draws one gallery tile; the bottom padding separates rows. The "+ count" overlay appears only
 * when the tile is flagged exclusive and count is above 0.
 */
@Composable
fun displayImage(image: Image, modifier: Modifier, isExclusive: Boolean, count: Int) {
            // The caller's modifier carries the tile's width, height and click handler. It is
            // applied to this Box and again to loadImage, so the cropped image fills the same tile
            // area.
            Box(modifier = modifier
                .padding(bottom = 16.dp)
            ) {
                loadImage(
                    url = imageUrlForSize(image, ImageSize.SMALL),
                    modifier = modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
                // Dimmed overlay showing how many more images the gallery holds
                if (isExclusive && count > 0) {
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(Color.Black.copy(alpha = 0.4f)),
                        contentAlignment = Alignment.Center
                    ) { Text(text = "+ $count",
                    color = Color.White,
                    style = getTypography().label
                    )}
                }
            }
}

@Composable
    fun uiGalleryContentBlock(contentBlock: GalleryContentBlock, onClickToGalleryDetail: (String) -> Unit) {
        val gallery = contentBlock.gallery
        val galleryImages = gallery.imageCollection
        val galleryImagesSize = galleryImages.size
        // This is the number of tiles actually drawn: the image count capped at 4. For example, 7
        // images give 4 tiles and 2 images give 2.
        val galleryImages4 = if (galleryImagesSize < 4) galleryImages.size else galleryImages.take(4).size
        // Tile sizes come from the screen width in dp, not from the measured width of the parent.
        val dp = LocalConfiguration.current.screenWidthDp.dp
        val gap = 16.dp
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = gap, vertical = gap),
            verticalArrangement = Arrangement.Top,
        ) {

                    // Exclusive galleries show the large tag, aligned at the start, above the
                    // title.
                    if (gallery.exclusiveContent) {
                        DisplayExclusiveContentTag(isLarge = true, alignment = Alignment.CenterStart)
                    }

                    // A non-empty block caption takes precedence over the gallery's own title.
                    val imageGalleryTitle = if(contentBlock.caption.isEmpty()) gallery.title else contentBlock.caption
                    Text(
                        text = imageGalleryTitle,
                        color = defaultContentColor(),
                        style = getTypography().title
                        )

                    FlowRow(modifier = Modifier
                        .padding(top = gap)
                        .fillMaxWidth(1f)
                        .wrapContentHeight(align = Alignment.CenterVertically)
                        .wrapContentWidth(align = Alignment.CenterHorizontally)
                        ) {
                        // A tile is full width only when it is the sole image or the first of
                        // three. With three images, the first tile spans a row and the other two
                        // are half width.
                        repeat(galleryImages4) { index ->
                            val size = if((galleryImages4 == 3 && index == 0) || galleryImages4 == 1 ) 1F else 0.5f
                            val gapCount = if(size == 1F) 0 else 1

                            // Width is the screen width minus both outer gaps, minus one inner gap
                            // for half tiles, times the size factor. On a 360dp screen a half tile
                            // is (360-32-16)*0.5 = 156dp wide and a full tile is 328dp. Heights
                            // are 3/4 of the screen width times size, giving 135dp and 270dp. Only
                            // the fourth tile is flagged for the overlay, and its count is
                            // totalImages minus 4, so a gallery of 10 images shows "+ 6".
                            displayImage(
                                image = galleryImages[index],
                                modifier = Modifier
                                    .width(((dp - gap * 2 ) - (gap * gapCount.toFloat())) * size)
                                    .height(((dp * 3 / 4)) * size)
                                    .clickable { onClickToGalleryDetail(gallery.id) },
                                isExclusive = (galleryImages4 >= 4 && index == galleryImages4-1),
                                count = gallery.totalImages - galleryImages4,

                                )

                            // Spacer
                            if ((index == 0 && galleryImages4 == 2) || (index == 1 && galleryImages4 == 3) || (index == 0 && galleryImages4 == 4) || (index == 2 && galleryImages4 == 4)) {
                                // A spacer follows the left tile of each half-width pair. That is
                                // index 0 for two or four tiles, index 1 for three tiles, and
                                // index 2 for four tiles.
                                Spacer(modifier = Modifier.width(getSpacings().size40))
                            }
                        }
                    }
        }
    }
