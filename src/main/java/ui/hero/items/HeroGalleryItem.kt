/*
 * Renders a photo gallery as a hero item with an image-count label drawn over it. Variant A
 * delegates to GenericHeroItem and variant B to HeroItemVariantB. In both cases a GalleryLabel
 * showing totalImages is stacked in the same Box, and clicks report the gallery. The label's
 * corner value depends on whether the object style has rounded corners. Other variants draw
 * nothing.
 */
package ui.hero.items

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.buttons.imageUrlForSize
import app.model.Gallery
import app.model.ImageSize2
import gallery.GalleryLabel
import hero.HeroVariant
import theme.getObjectStyle
import theme.getSpacings

@Composable
fun HeroGalleryItem(
    gallery: Gallery,
    heroVariant: HeroVariant,
    onClick: (Gallery) -> Unit
) {
    // Rounded object styles get a taller label, square ones none
    val galleryLabelHeight = if (getObjectStyle().shapes.cornerRadius() != 0.dp) 32.dp else 0.dp
    // The image is read once and used for both the LARGE URL and the alt text in either branch.
    val image = gallery.image
    when (heroVariant) {
        HeroVariant.A -> {
            Box(modifier = Modifier) {
                // The gallery category is shown as the subtitle, and exclusiveContent sets
                // isExclusive.
                GenericHeroItem(
                    title = gallery.title,
                    subtitle = gallery.category,
                    imageUrl = image.imageUrlForSize(ImageSize2.LARGE),
                    imageAlt = image.alt,
                    isExclusive = gallery.exclusiveContent,
                    onClick = { onClick(gallery) }
                )
                // The value computed above goes into the label's cornerRadius parameter, so it is
                // 32.dp under a rounded style and 0.dp under a square one.
                GalleryLabel(
                    cornerRadius = galleryLabelHeight,
                    modifier = Modifier.padding(start = getSpacings().medium, top = getSpacings().medium),
                    totalImages = gallery.totalImages
                )
            }
        }
        HeroVariant.B -> {
            Box(modifier = Modifier) {
                // Variant B gets the image alt as its description and exclusiveContent as
                // selected, and it is given no label argument.
                HeroItemVariantB(
                    title = gallery.title,
                    subtitle = gallery.category,
                    imageUrl = image.imageUrlForSize(ImageSize2.LARGE),
                    description = image.alt,
                    selected = gallery.exclusiveContent,
                    onClick = { onClick(gallery) }
                )
                // The label is declared after the item, so the Box draws it on top. Its inset is
                // large spacing here, against medium in variant A.
                GalleryLabel(
                    cornerRadius = galleryLabelHeight,
                    modifier = Modifier.padding(start = getSpacings().large, top = getSpacings().large),
                    totalImages = gallery.totalImages
                )
            }
        }
        else -> {
        }
    }
}
