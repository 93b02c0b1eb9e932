/*
 * Renders one slider card: an image or placeholder, a vertical gradient over it, an optional
 * exclusive tag, and overline, title and description text at the bottom left. sliderItem compares
 * id with selectedId on every recomposition and fades the optional content in over 300 ms when
 * they match, and out when they differ. sliderImage chooses between a bundled placeholder and
 * loadImage depending on whether a URL is present. Every slider colour is read with !!, so
 * getSliderColors must supply all of them non-null.
 */
package slider.variants

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.fenbevik.DisplayExclusiveContentTag
import app.fenbevik.loadImage
import com.lfp.rac.R
import slider.theme.getSliderColors
import theme.LocalObjectStyle
import theme.getSpacings
import theme.getTypography

/**
 * The content slot sits in the outer Box after the Card, so it is drawn over the whole card rather
 * than inside it. Taps anywhere on the image area call onClick.
 */
@Composable
fun sliderItem(
        title: String,
        overline: String?,
        isExclusive: Boolean = false,
        description: String?,
        imageUrl: String?,
        imageAlt: String?,
        modifier: Modifier,
        id: Int? = 0,
        selectedId: Int? = 0,
        content: @Composable (() -> Unit)?,
        onClick: () -> Unit
) {
    // The remembered value is overwritten on each recomposition, so it always reflects the current
    // id and selectedId rather than any earlier value.
    var elementActive = remember { mutableStateOf(false) }
    // Equality on Int? compares values, and null == null is true. With the defaults both are 0, so
    // an item is active unless the caller passes differing ids.
    elementActive.value = if (id == selectedId) true else false

    // When elementActive flips, alpha runs linearly toward the new target over 300 ms. For
    // example, id 2 with selectedId 2 targets 1f, and selectedId 3 targets 0f. A change mid-run
    // continues from the current alpha.
    val alphaLevel by
    animateFloatAsState(
            targetValue = if (elementActive.value) 1f else 0f,
            animationSpec =
            tween(
                    durationMillis = 300,
                    delayMillis = 0,
                    easing = LinearEasing,
            )
    )
    val objectStyles = LocalObjectStyle.current
    val spacings = getSpacings()
    val typography = getTypography()
    val sliderColors = getSliderColors()

    Box {
        // aspectRatio(0.75f) sets width to height as 3 to 4, so a card 300 dp wide is 400 dp tall.
        Card(
                modifier = modifier.aspectRatio(0.75f),
                shape = RoundedCornerShape(objectStyles.shapes.cornerRadius)
        ) {
            Box(
                    modifier = Modifier
                            .clickable(onClick = onClick)
                            .fillMaxWidth()
                            .align(Alignment.TopCenter)
            ) {
                sliderImage(
                    imageUrl = imageUrl,
                    imageAlt = imageAlt
                )

                // Placed after the image so the gradient is drawn over it. matchParentSize takes
                // the image's size without enlarging the box. Both gradient colours must
                // be non-null, or !! throws.
                Box(
                    modifier =
                    Modifier
                        .matchParentSize()
                        .background( // apply the vertical gradient
                            Brush.verticalGradient(
                                listOf(
                                    sliderColors.gradientStartColorA!!,
                                    sliderColors.gradientFinishColorA!!
                                )
                            )
                        )
                )
                // Declared after the gradient, so the tag is drawn above it.
                if (isExclusive) {
                    DisplayExclusiveContentTag()
                }

                // Fills the card and aligns its content BottomStart, so the text column rests at
                // the lower left, raised by spacings.medium.
                Box(
                        modifier = Modifier
                                .fillMaxSize()
                                .align(Alignment.BottomCenter)
                                .padding(bottom = spacings.medium),
                        contentAlignment = Alignment.BottomStart
                ) {
                    Column(
                        modifier = Modifier.padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // A null overline becomes empty text, so the Text is still placed and the
                        // title stays below its slot.
                        val textUpper = overline?.uppercase() ?: ""
                        Text(
                            text = textUpper,
                            color = sliderColors.subtitleColorA!!,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = typography.overline
                        )

                        // Up to three lines, then ellipsised. Together with the description, the
                        // column can grow up the card over the image.
                        Text(
                                text = title,
                                color = sliderColors.titleColorA!!,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                                style = typography.title
                        )

                        val textDescription = description ?: ""
                        Text(
                                text = textDescription,
                                color = sliderColors.textColorA!!,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                                style = typography.caption
                        )
                    }
                }
            }
        }
        // At alpha 0 the content is invisible but is still composed, laid out and able to receive
        // touches.
        Box(
                modifier = Modifier.alpha(alphaLevel)
        ) {
            content?.invoke()
        }
    }
}

@Composable
fun sliderImage(
    imageUrl: String?,
    imageAlt: String?
) {
    // Both null and "" take the placeholder branch. The placeholder uses the card's 0.75 ratio,
    // while a loaded image fills the available space and is cropped to it.
    if (imageUrl.isNullOrEmpty()) {
        Image(
            painter = painterResource(R.drawable.placeholder),
            contentDescription = "place_holder",
            modifier = Modifier.aspectRatio(0.75f),
            contentScale = ContentScale.Crop
        )
    } else {
        loadImage(
            imageUrl,
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
    }
}
