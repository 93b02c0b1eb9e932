/*
 * Renders a hero call-to-action: an image card on top and, when any of title, subtitle or button
 * text is non-empty, a second elevated card holding those texts and a full-width button. The same
 * emptiness check decides the image shape: square when all three texts are empty, 16:9 otherwise.
 * A tap on the column area and a tap on the button both invoke the one onClick callback.
 * ImageHeroB loads the image, passing an empty string when the image is null.
 */
package app.hero.variants

import theme.defaultContentColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.fenbevik.loadImage
import theme.getColors
import theme.buttonContentColor
import theme.getObjectStyle
import theme.getSpacings
import theme.getTypography

/**
 * Title, subtitle and button are each drawn only when non-empty, so an empty string means that
 * element is left out; only image may be null.
 */
@Composable
fun HeroCTAVariantB(
    title: String,
    subtitle: String,
    image: String?,
    button: String,
    highlighted: Boolean = false,
    onClick: () -> Unit
) {
    // Padding comes before clickable, so the 12dp margin on every side is outside the tappable
    // area.
    Column(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .padding(12.dp)
        .clickable { onClick.invoke() }) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(getObjectStyle().cornerRadius.medium),
            backgroundColor = getColors().colors.background,
        ) {
            // Worked example: all three texts empty gives ratio 1f, a square image; only a
            // subtitle such as "Sale" gives 16f / 9, about 1.78, a wide image.
            if (title.isEmpty() && subtitle.isEmpty() && button.isEmpty()) {
                ImageHeroB(image, 1f)
            } else {
                ImageHeroB(image, 16f / 9)
            }
        }

        // This is the exact negation of the check above, so the text card appears exactly when the
        // image is 16:9.
        if (title.isNotEmpty() || subtitle.isNotEmpty() || button.isNotEmpty()) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                shape = RoundedCornerShape(getObjectStyle().cornerRadius.medium),
                backgroundColor = getColors().colors.background,
                elevation = 4.dp,
            ) {
                // The end padding is a fixed 24dp while the other sides come from theme spacings.
                Column(
                    modifier = Modifier.padding(
                        start = getSpacings().medium,
                        top = getSpacings().medium,
                        bottom = getSpacings().large,
                        end = 24.dp
                    )
                ) {
                    if (title.isNotEmpty()) {
                        // The title may wrap to three lines before it is cut with an ellipsis; the
                        // subtitle below gets only one.
                        Text(
                            text = title,
                            style = getTypography().title,
                            color = defaultContentColor(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                        )
                    }

                    if (subtitle.isNotEmpty()) {
                        Text(
                            text = subtitle,
                            modifier = Modifier.padding(top = getSpacings().small),
                            color = getColors().colors.secondary,
                            style = getTypography().subtitle,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }

                    if (button.isNotEmpty()) {
                        // The button calls the same onClick as the surrounding column, so both
                        // targets lead to the same action.
                        Button(
                            onClick = { onClick.invoke() },
                            elevation = ButtonDefaults.elevation(0.dp),
                            shape = RoundedCornerShape(getObjectStyle().cornerRadius.medium),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = getColors().chip.background,
                                contentColor = buttonContentColor(),
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = getSpacings().medium)
                        ) {
                            // The text color repeats the contentColor given in the button colors.
                            Text(
                                text = button,
                                color = buttonContentColor(),
                                textAlign = TextAlign.Center,
                                style = getTypography().button,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Crop scaling fills the box set by the aspect ratio and cuts off whatever part of the image does
 * not fit it.
 */
@Composable
fun ImageHeroB(image: String?, aspectRatio: Float) {
    loadImage(
        image ?: "", modifier = Modifier
            .aspectRatio(aspectRatio), contentScale = ContentScale.Crop
    )
}
