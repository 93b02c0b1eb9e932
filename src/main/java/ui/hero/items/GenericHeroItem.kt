/*
 * Renders a clickable, full-width hero card with a square cropped image, a dark gradient over it,
 * an optional exclusive tag, and a subtitle and title pinned to the bottom-left. The children of
 * the outer Box are layered in declaration order, so each later child draws over the earlier ones
 * and the text ends up on top. Colours, typography and the bottom spacing come from the theme
 * getters. WrapImage turns a missing URL into an empty string before passing it to loadImage.
 */
package ui.hero.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.fenbevik.DisplayExclusiveContentTag
import app.fenbevik.loadImage
import java.util.Locale
import theme.getColors
import theme.getSpacings
import theme.getTypography

@Composable
fun GenericHeroItem(
    title: String,
    subtitle: String?,
    imageUrl: String?,
    imageAlt: String?,
    isExclusive: Boolean = false,
    onClick: () -> Unit
) {
    // The clickable modifier is on the outer Box, so a tap anywhere on the image, overlay or text
    // calls onClick.
    Box(
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxWidth()
    ) {
        // The image is drawn first, so everything after it is layered on top; matchParentSize on
        // the overlay makes the overlay take the size the other children give this Box.
        WrapImage(imageUrl, imageAlt)
        // Fades the image from transparent into a dark overlay starting 300px from the top
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(Color.Transparent, Color.Black.copy(alpha = 0.9f)),
                        startY = 300f
                    )
                )
        )
        // The tag is drawn above the gradient but under the text box that follows.
        if (isExclusive)
            DisplayExclusiveContentTag()

        // The bottom padding from getSpacings lifts the text off the lower edge of the image.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.BottomCenter)
                .padding(bottom = getSpacings().contentBottom),
            contentAlignment = Alignment.BottomStart
        ) {
            Column(
                modifier = Modifier.padding(
                    start = 24.dp,
                    top = 0.dp,
                    end = 24.dp,
                    bottom = 0.dp
                ),
                verticalArrangement = Arrangement.Top
            ) {
                // Locale.ROOT keeps the uppercasing the same on every device locale, and a null
                // subtitle becomes an empty line.
                Text(
                    text = subtitle?.uppercase(Locale.ROOT) ?: "",
                    color = getColors().text().primary(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = getTypography().label
                )
                // A long title wraps to at most three lines, then ends with an ellipsis.
                Text(
                    text = title,
                    color = getColors().text().primary(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = getTypography().headline
                )
            }
        }
    }
}

/**
 * Crops the image into a square that fills the available width.
 */
@Composable
fun WrapImage(url: String?, alt: String?) {

    loadImage(
        url = url.orEmpty(),
        modifier = Modifier.fillMaxHeight().fillMaxWidth().aspectRatio(1f),
        contentScale = ContentScale.Crop
    )
}
