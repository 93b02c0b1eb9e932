/*
 * Renders one video as a hero item whose layout depends on the hero variant. Variant B uses
 * HeroItemVariantB with VideoLabelVariantB, and variant A uses GenericHeroItem with VideoLabel. In
 * both cases the item and its label report clicks by passing the same video to onClick. Any other
 * variant renders nothing.
 */
package ui.hero.items

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import app.buttons.imageUrlForSize
import app.model.ImageSize2 as ImageSize
import app.model.VideoItem
import video.ui.VideoLabel
import video.ui.VideoLabelVariantB
import hero.HeroVariant
@Composable
fun HeroVideoItem(
    video: VideoItem,
    heroVariant: HeroVariant,
    onClick: (VideoItem) -> Unit,
) {
    when (heroVariant) {
        HeroVariant.B -> {
            Box {
                HeroItemVariantB(
                    title = video.title,
                    subtitle = video.subtitle,
                    imageUrl = video.image?.imageUrlForSize(ImageSize.LARGE),
                    label = video.image?.alt,
                    onClick = { onClick(video) },
                    selected = video.selected
                )
                // It is declared after the item inside the Box, so the label is drawn on top of
                // it.
                VideoLabelVariantB { onClick(video) }
            }
        }

        HeroVariant.A -> {
            Box {
                GenericHeroItem(
                    title = video.title,
                    subtitle = video.subtitle,
                    imageUrl = video.image?.imageUrlForSize(ImageSize.LARGE),
                    imageAlt = video.image?.alt,
                    isExclusive = video.selected,
                    onClick = { onClick(video) }
                )
                VideoLabel { onClick(video) }
            }
        }

        else -> {}
    }
}
