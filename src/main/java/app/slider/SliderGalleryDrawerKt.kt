/*
 * Draws one gallery as a slider card, choosing the A or B card composable by the slider variant
 * and overlaying a gallery label that shows the image count. Both cards use the LARGE-size URL of
 * the gallery's hero image and its alt text, and a click passes the whole gallery back to the
 * caller. The label's corner radius comes from the current object style in the composition, so the
 * same gallery can draw with square or rounded labels depending on the theme.
 */
package app.slider

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.buttons.imageUrlForSize
import app.model.Gallery
import app.model.ImageSize2
import gallery.GalleryLabel
import slider.theme.getSliderColors
import slider.variants.sliderItem
import slider.variants.SliderItemVariantB
import slider.variants.SliderVariant
import theme.LocalObjectStyle
import theme.getSpacings

/**
 * The width and height parameters do not size anything here; both branches forward them as the
 * card's id and selectedId arguments.
 */
@Composable
fun SliderGalleryDrawer(
    gallery: Gallery,
    modifier: Modifier,
    sliderVariant: SliderVariant,
    width: Int,
    height: Int,
    onClick: (Gallery) -> Unit
) {
    val objectStyle = LocalObjectStyle.current
    // Any non-zero corner radius in the current object style counts as rounded; a radius of
    // exactly 0.0 counts as square.
    val isRounded = objectStyle.corners.radius().value != 0.0f
    // The label uses a fixed 32 dp corner radius when objects are rounded and 0 dp otherwise. For
    // example, a style radius of 8 still gives a 32 dp label, not 8 dp.
    val labelSize = if (isRounded) 32.dp else 0.dp
    // The hero image supplies both the image URL and the alt text, so the two always describe the
    // same picture.
    val heroImage = gallery.image

    // Only the A and B variants draw a card. Any other variant falls into the empty else branch
    // and draws nothing, not even the label.
    when (sliderVariant) {
        SliderVariant.A -> {
            // Galleries have no subtitle; the label uses the A counter colours, and !! throws if
            // the slider colors lack them.
            sliderItem(
                title = gallery.title,
                overline = gallery.category,
                isExclusive = gallery.exclusiveContent,
                description = "",
                imageUrl = imageUrlForSize(heroImage, ImageSize2.LARGE),
                imageAlt = heroImage.alt,
                modifier = modifier,
                id = width,
                selectedId = height,
                content = {
                    GalleryLabel(
                        cornerRadius = labelSize,
                        modifier = Modifier.padding(
                            start = getSpacings().medium,
                            top = getSpacings().medium
                        ),
                        contentColor = getSliderColors().counterColorA!!,
                        backgroundColor = getSliderColors().counterBackgroundColorA!!,
                        totalImages = gallery.totalImages,
                    )
                },
                onClick = { onClick(gallery) }
            )
        }

        SliderVariant.B -> {

            // The B card sits inside a Box that has no modifier of its own, so the caller's
            // modifier applies only to the inner card.
            Box() {

                // Same as variant A except the label uses the B counter colors, which must also be
                // non-null.
                SliderItemVariantB(
                    title = gallery.title,
                    category = gallery.category,
                    exclusiveContent = gallery.exclusiveContent,
                    imageUrl = imageUrlForSize(heroImage, ImageSize2.LARGE),
                    alt = heroImage.alt,
                    subTitle = "",
                    modifier = modifier,
                    id = width,
                    selectedId = height,
                    content = {
                        GalleryLabel(
                            cornerRadius = labelSize,
                            modifier = Modifier.padding(
                                start = getSpacings().medium,
                                top = getSpacings().medium
                            ),
                            contentColor = getSliderColors().counterColorB!!,
                            backgroundColor = getSliderColors().counterBackgroundColorB!!,
                            totalImages = gallery.totalImages,
                        )
                    },
                    onClick = { onClick(gallery) }
                )
            }

        }

        else -> {}
    }
}
