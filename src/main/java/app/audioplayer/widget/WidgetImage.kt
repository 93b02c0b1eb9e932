/*
 * Shows a module's image at full width inside 16dp padding, with an optional caption below it. The
 * URL is data.url when it is set, otherwise the large size derived from data.image; unlike the CTA
 * widget, no placeholder is substituted when both are empty.
 */
package app.audioplayer.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.buttons.imageUrlForSize
import app.fenbevik.loadImage
import app.model.ImageSize2
import app.page.Module
import blocks.UICaptionImageBlock

@Composable
fun image(module: Module) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            val data = module.data
            val imgURL = data.url.ifEmpty {
                imageUrlForSize(data.image, ImageSize2.LARGE)
            }

            loadImage(
                imgURL,
                modifier = Modifier.fillMaxSize(),
                ContentScale.FillWidth
            )

            // caption
            if (module.content.isNotEmpty()) {
                // The caption is drawn only when module.content is non-empty, so an image without
                // text adds no empty block.
                UICaptionImageBlock.renderCaptionImage(module.content)
            }
        }
    }
}
