/*
 * Renders one slider page as a clickable column. The column holds a 3:4 picture card with an
 * optional exclusive tag, an overlay slot that fades in for the selected page, and a text block
 * below.
 */
package slider.variants

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow
import app.fenbevik.DisplayExclusiveContentTag
import slider.theme.getSliderColors
import theme.LocalObjectStyle
import theme.getSpacings
import theme.getTypography

/**
 * Slider design B: the picture on its own card with the category, title and subtitle written
 * under it in the B colours. As in design A, the overlay content shows only on the current page
 * (id equal to selectedId).
 */
@Composable
fun SliderItemVariantB(
    title: String,
    category: String?,
    exclusiveContent: Boolean = false,
    imageUrl: String?,
    alt: String?,
    subTitle: String?,
    modifier: Modifier,
    id: Int? = 0,
    selectedId: Int? = 0,
    content: @Composable (() -> Unit)?,
    onClick: () -> Unit
) {
    // Fades between 0 and 1 over 300 ms, linearly. Both ids default to 0, and two nulls also
    // compare equal, so when neither id is given the overlay is always visible.
    val alphaLevel by animateFloatAsState(
        targetValue = if (id == selectedId) 1f else 0f,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing)
    )
    val sliderColors = getSliderColors()
    val typography = getTypography()

    // The whole column, text included, takes onClick.
    Column(
        modifier = modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top
    ) {
        Box {
            // An aspect ratio of 0.75 is width over height, so a card 240 dp wide is 320 dp tall.
            Card(
                modifier = Modifier.aspectRatio(0.75f),
                shape = RoundedCornerShape(LocalObjectStyle.current.shapes.cornerRadius)
            ) {
                sliderImage(imageUrl = imageUrl, imageAlt = alt)
                // The exclusive tag is drawn inside the card after the image, so it sits over the
                // picture.
                if (exclusiveContent) {
                    DisplayExclusiveContentTag()
                }
            }
            // The overlay is a sibling of the card in the outer Box, so it is drawn over the card;
            // at alpha 0 it is invisible but still composed.
            Box(modifier = Modifier.alpha(alphaLevel)) {
                content?.invoke()
            }
        }
        Column(modifier = Modifier.padding(top = getSpacings().medium)) {
            // A null category still leaves an empty one-line text, so the title sits at the same
            // height on every page.
            Text(
                text = category?.uppercase().orEmpty(),
                color = sliderColors.subtitleColorB!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.overline
            )
            Text(
                text = title,
                color = sliderColors.titleColorB!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = typography.title
            )
            // The subtitle line is dropped entirely when null or empty, unlike the category line.
            if (!subTitle.isNullOrEmpty()) {
                Text(
                    text = subTitle,
                    color = sliderColors.subtitleColorB!!,
                    maxLines = 1,
                    style = typography.caption
                )
            }
        }
    }
}
