/*
 * Renders one gallery as a tappable card with a square image over a text panel, reading its
 * colors, corner radii, spacing and type styles from the theme getters. The image and label sit in
 * a stacked box over the image card, and the title, category and date sit in a second card below.
 * The two cards round only their outer corners, so together they read as one card. Each color
 * lookup uses !!, so a null from getGalleryColors for any of them throws during composition.
 */
package gallery.ui.variants

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.fenbevik.DisplayExclusiveContentTag
import app.model.Gallery
import gallery.GalleryLabel
import ralvirio.getGalleryColors
import theme.getObjectStyle
import theme.getSpacings
import theme.getTypography

@Composable
fun GalleryVariantB(
    gallery: Gallery,
    modifier: Modifier,
    widthOfGallery: Dp?,
    ratio: Float,
    onClick: ((Gallery) -> Unit)?
) {
    Box(
        modifier = modifier
            .clickable {
                // The whole card stays clickable even when onClick is null; a tap then does
                // nothing.
                onClick?.invoke(gallery)
            }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Box draws its children in order on top of one another, so the label and the
                    // exclusive tag overlay the image card rather than stacking below it.
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // The aspect ratio of 1 makes the image area a square as wide as the card,
                        // and only its top corners are rounded.
                        Card(
                            modifier = Modifier.aspectRatio(1f),
                            shape = RoundedCornerShape(
                                topStart = getObjectStyle().cornerRadius.radius(),
                                topEnd = getObjectStyle().cornerRadius.radius()
                            ),
                            backgroundColor = getGalleryColors().cardBgColorB!!
                        ) {
                            GalleryVariantImage(gallery)
                        }
                        // The pill follows the theme's corner style: with a theme radius of 0 it
                        // is square-cornered, and with any other radius, for example 8.dp, it gets
                        // a fixed 32.dp radius.
                        GalleryLabel(
                            cornerRadius = if (getObjectStyle().cornerRadius.radius().value == 0.0f) 0.dp else 32.dp,
                            modifier = Modifier.padding(start = getSpacings().small, top = getSpacings().small),
                            backgroundColor = getGalleryColors().pillBackgroundColor!!,
                            contentColor = getGalleryColors().pillColor!!,
                            totalImages = gallery.totalImages,
                        )
                        // The tag is added only for exclusive galleries, after the label, so it
                        // draws above both the image and the label.
                        if (gallery.exclusiveContent) {
                            DisplayExclusiveContentTag()
                        }
                    }
                    // This card rounds only its bottom corners, so it closes the shape the image
                    // card above it opens.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(
                            bottomStart = getObjectStyle().cornerRadius.radius(),
                            bottomEnd = getObjectStyle().cornerRadius.radius()
                        ),
                        backgroundColor = getGalleryColors().cardBgColorB!!
                    ) {
                        Column(
                            modifier = Modifier.padding(all = getSpacings().medium),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // A title without line breaks gets one appended
                            val isTitleMultiline = gallery.title.split('\n').size == 1
                            // For example, "Sunset" becomes "Sunset\n" and takes two lines, while
                            // "Sunset\nBeach" already holds a break and gets nothing added.
                            val newLine = if (isTitleMultiline) "\n" else ""

                            // With maxLines of 2, any text past the second line is cut and ends in
                            // an ellipsis.
                            Text(
                                modifier = Modifier.padding(top = getSpacings().large, bottom = getSpacings().medium),
                                text = gallery.title + newLine,
                                color = getGalleryColors().regularTitleColorB!!,
                                style = getTypography().title,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )
                            Row(horizontalArrangement = Arrangement.Start) {
                                // An empty category is left out, so the date then starts at the
                                // row's start with no gap before it.
                                if (gallery.category.isNotEmpty()) {
                                    Text(
                                        modifier = Modifier.padding(end = getSpacings().medium),
                                        text = gallery.category,
                                        color = getGalleryColors().regularCategoryColorB!!,
                                        style = getTypography().category,
                                    )
                                }
                                // The published date is shown as the stored string, with no
                                // formatting applied here.
                                Text(
                                    text = gallery.publishedAt,
                                    color = getGalleryColors().regularDateColorB!!,
                                    style = getTypography().caption,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
