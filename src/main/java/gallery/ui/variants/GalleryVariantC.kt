/*
 * Draws one gallery tile: a square image with rounded corners, then an info area below it. A label
 * with the image count and an optional exclusive tag sit on top of the image. The info area has a
 * fixed height and holds the title, an optional category and the published date. Tapping anywhere
 * on the tile passes this gallery to onClick. When onClick is null, the tile still takes taps but
 * nothing runs.
 */
package gallery.ui.variants

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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

/**
 * VariantC
 *
 * Layout  : square image on top with rounded corners, text block below.
 *
 * All tokens resolved from:
 *   getObjectStyle()         — corner radius
 *   getSpacings()            — all padding / gaps
 *   getGalleryColors()       — label and text colors
 *   getTypography()          — all text styles
 */
@Composable
fun GalleryVariantC(
    gallery: Gallery,
    modifier: Modifier,
    size: Dp?,
    infoHeight: Dp,
    onClick: ((Gallery) -> Unit)?
) {
    // Theme tokens are read once per composition. Every padding, radius and text style below comes
    // from these three values.
    val typography = getTypography()
    val objectStyle = getObjectStyle()
    val spacing = getSpacings()

    // Colors are force-unwrapped with !! where they are used. A theme that leaves pillColor,
    // pillBackgroundColor or any title, category or date color null throws during composition.
    val ralviRio = getGalleryColors()

    // ── Root box ──────────────────────────────────────────────────────────
    Box(
        modifier = modifier
            .clickable { onClick?.invoke(gallery) }
    ) {
        // The outer Column and the inner Box and Column each stack from the top. Together they put
        // the image block directly above the info block.
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // This Box adds no modifier or alignment of its own. Its only child is the Column
            // below.
            Box {
                // The column holds two blocks in order: the image block sized by width, then the
                // info block sized by infoHeight.
                Column(
                    verticalArrangement = Arrangement.Top
                ) {
                    // ── Image block (square, rounded) ────────────────────────────
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // aspectRatio(1f) makes the card as wide as the space it is given, then
                        // sets its height to match. A 160.dp-wide tile gets a 160.dp-tall image.
                        // All four corners use the same card radius. A radius of 0.dp gives a
                        // square image and a square label.
                        Card(
                            modifier = Modifier.aspectRatio(1f),
                            shape = RoundedCornerShape(
                                topStart = objectStyle.radius.card(),
                                topEnd = objectStyle.radius.card(),
                                bottomEnd = objectStyle.radius.card(),
                                bottomStart = objectStyle.radius.card()
                            )
                        ) {
                            // The card clips the image to its rounded shape.
                            GalleryVariantImage(gallery = gallery)
                        }

                        // ── Label badge – top-left ────────────────────────────────
                        // Rounded label only when the theme uses rounded corners
                        val corner =
                            if (objectStyle.radius.card() != 0.dp) 32.dp else 0.dp

                        // Drawn after the Card in the same Box, so it sits over the image's
                        // top-left corner, inset by spacing.small on both axes.
                        GalleryLabel(
                            cornerRadius = corner,
                            totalImages = gallery.totalImages,
                            contentColor = ralviRio.pillColor!!,
                            backgroundColor = ralviRio.pillBackgroundColor!!,
                            modifier = Modifier.padding(
                                start = spacing.small, top = spacing.small
                            )
                        )

                        // ── Exclusive badge ───────────────────────────────────────
                        if (gallery.exclusiveContent) {
                            // The tag is drawn last in the Box, so it paints over both the image
                            // and the count label.
                            DisplayExclusiveContentTag()
                        }
                    }

                    // ── Info block ────────────────────────────────────────────────────
                    Box(
                        modifier = Modifier
                            .height(infoHeight)
                    ) {

                        // The fixed infoHeight keeps the info area the same height whether the
                        // title takes one line or two. This lets tiles placed side by side line
                        // up.
                        Column(
                            verticalArrangement = Arrangement.Top
                        ) {

                            // The title is cut to two lines with an ellipsis. It has spacing.gap
                            // above it, separating it from the image, and the same gap below it,
                            // before the category and date row.
                            Text(
                                text = gallery.title,
                                style = typography.body10b,
                                color = ralviRio.regularTitleColorC!!,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier
                                    .padding(
                                        top = spacing.gap,
                                        bottom = spacing.gap
                                    )
                            )

                            // Category and date share one line, starting from the left.
                            Row(
                                horizontalArrangement = Arrangement.Start
                            ) {

                                // An empty category is skipped. The date then starts at the row's
                                // left edge with no gap before it.
                                if (gallery.category.isNotEmpty()) {

                                    // The end padding is the only space between the category and
                                    // the date.
                                    Text(
                                        text = gallery.category,
                                        style = typography.category,
                                        color = getGalleryColors().regularCategoryColorC!!,
                                        modifier = Modifier
                                            .padding(end = spacing.gap)
                                    )
                                }

                                // publishedAt is shown exactly as stored on the gallery; no date
                                // formatting happens here.
                                Text(
                                    text = gallery.publishedAt,
                                    style = typography.caption,
                                    color = getGalleryColors().regularDateColorC!!
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
