/*
 * Draws the variant A gallery card: a square card with rounded corners. The card stacks the
 * cropped gallery image, an image-count label, an optional exclusive tag and a dark bottom
 * gradient, then places the title, category and description at the bottom left.
 * GalleryVariantImage loads the large image and is the card's bottom layer. Every colour is read
 * from getGalleryColors() at the point of use and forced non-null with !!, so an unset colour
 * throws during composition.
 */
package gallery.ui.variants

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.buttons.imageUrlForSize
import app.fenbevik.DisplayExclusiveContentTag
import app.fenbevik.loadImage
import app.model.Gallery
import app.model.ImageSize2
import gallery.GalleryLabel
import ralvirio.getGalleryColors
import theme.objectStyle
import theme.spacings
import theme.typography

@Composable
fun GalleryVariantA(gallery: Gallery, height: Dp, modifier: Modifier, onClick: ((Gallery) -> Unit)?) {
    val shape = RoundedCornerShape(objectStyle.radius.card())
    // aspectRatio(1f) keeps the card square. A tap calls onClick with this gallery and does
    // nothing when onClick is null.
    Card(
        modifier
            .aspectRatio(1f)
            .height(height)
            .clickable { onClick?.invoke(gallery) },
        shape = shape,
    ) {
        // Box draws its children in order, so each later child is painted over the earlier ones.
        // Reordering them changes the layering.
        Box(Modifier.fillMaxSize()) {
            GalleryVariantImage(gallery)
            // The label gets 0.dp when the corner value from objectStyle.radius.card() is zero, otherwise
            // 32.dp. Each !! colour throws if the gallery colours leave it unset.
            GalleryLabel(
                if (objectStyle.radius.card().value == 0f) 0.dp else 32.dp,
                Modifier.padding(start = spacings.d, top = spacings.d),
                getGalleryColors().pillColor!!,
                getGalleryColors().pillBackgroundColor!!,
                gallery.totalImages,
            )
            // The exclusive tag is drawn only when exclusiveContent is true.
            if (gallery.exclusiveContent) {
                DisplayExclusiveContentTag()
            }
            // The gradient stays transparent down to 300 px (startY is in pixels, not dp). Below
            // that it darkens to 90% black at the bottom, behind the text.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, Color.Black.copy(alpha = 0.9f)),
                            startY = 300f,
                        ),
                    ),
            )
            // The padding of spacings.d on the start, end and bottom sides, with BottomStart
            // alignment, pins the text column to the lower left corner.
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(start = spacings.d, end = spacings.d, bottom = spacings.d),
                contentAlignment = Alignment.BottomStart,
            ) {
                Column(
                    Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The title wraps to at most two lines and ends in an ellipsis when longer.
                    Text(
                        text = gallery.title,
                        modifier = Modifier.padding(bottom = spacings.b),
                        color = getGalleryColors().regularTitleColorA!!,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = typography.title,
                    )
                    Row(
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // An empty category is skipped entirely, so its end padding of spacings.b
                        // only appears when there is text to separate from the description.
                        if (gallery.category.isNotEmpty()) {
                            Text(
                                text = gallery.category,
                                modifier = Modifier.padding(end = spacings.b),
                                color = getGalleryColors().regularCategoryColorA!!,
                                style = typography.category,
                            )
                        }
                        // The description is drawn in the regularDateColorA colour.
                        Text(
                            text = gallery.description,
                            color = getGalleryColors().regularDateColorA!!,
                            style = typography.caption,
                        )
                    }

                }
            }
        }
    }
}

@Composable
fun GalleryVariantImage(gallery: Gallery) {
    // The image URL is requested at ImageSize2.LARGE, whatever size the card is drawn at.
    val imageModel = imageUrlForSize(gallery.image, ImageSize2.LARGE)
    // The image fills its parent, is kept square and is cropped, keeping its top centre visible.
    loadImage(
        url = imageModel, modifier = Modifier
            .fillMaxSize()
            .aspectRatio(1f), contentScale = ContentScale.Crop, alignment = Alignment.TopCenter,
    )
}
