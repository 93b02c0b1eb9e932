/*
 * Renders a single image block: the image is cropped to a 4:3 shape inside a horizontally padded
 * column. A caption follows only when one is present, and a fixed spacer always ends the block.
 */
package blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.buttons.imageUrlForSize
import app.news.blocks.ImageContentBlock
import app.fenbevik.loadImage
import app.model.ImageSize2 as ImageSize
import theme.getSpacings

@Composable
fun uiImageContentBlock(contentBlock: ImageContentBlock) {

        val image = contentBlock.image
        val caption = contentBlock.caption

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = getSpacings().size40),
            verticalArrangement = Arrangement.Top,
            ) {

            // The padded column sets the width and the 4:3 ratio sets the height. Cropping is
            // anchored at the top centre, so the upper part of the picture stays visible.
            loadImage(
                url = imageUrlForSize(image, ImageSize.SMALL),
                modifier = Modifier.aspectRatio(4f / 3f),
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter
            )

            // A null caption and an empty caption both skip the caption renderer, so no empty
            // caption area is drawn.
            if(caption != null && caption.isNotEmpty()) {
                Box(modifier=Modifier) {
                    UICaptionImageBlock.renderCaptionImage(caption)
                }
            }

            // The bottom spacer separates this block from the next content whether or not a
            // caption was drawn.
            Spacer(modifier = Modifier.height(getSpacings().size60))
        }
}
