/*
 * Draws one video as a slider card, choosing the card composable by slider variant. Variants A and
 * B get the same title, category name, exclusive flag, large-size image URL and alt text. Each
 * reports a tap on the card by calling onClick with this video. Any other variant draws nothing.
 */
package app.slider

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.buttons.imageUrlForSize
import app.model.ImageSize2 as ImageSize
import app.model.VideoItem
import slider.variants.sliderItem
import slider.variants.SliderItemVariantB
import slider.variants.SliderVariant
import video.ui.VideoLabel
import video.ui.VideoLabelVariantB

/**
 * The image URL is built only when the video has an image. Otherwise the URL and the alt text both
 * go down as null.
 */
@Composable
fun drawSliderVideo(
    video: VideoItem,
    modifier: Modifier,
    sliderVariant: SliderVariant,
    width: Int,
    height: Int,
    onClick: (VideoItem) -> Unit
) {
    when (sliderVariant) {
        // Variant A passes null ids, so the item counts as selected and its label always shows.
        SliderVariant.A -> {
            sliderItem(
                title = video.title,
                overline = video.category.name,
                isExclusive = video.isExclusive,
                description = "",
                imageUrl = video.image?.let { imageUrlForSize(it, ImageSize.LARGE) },
                imageAlt = video.image?.alt,
                modifier = modifier,
                id = null,
                selectedId = null,
                content = { VideoLabel(onClick = NewsItemClickLambda(onClick, video)) },
                onClick = { onClick(video) }
            )

        }

        // Variant B wraps the card in a Box. Its label gets a VideoClickAction, which calls
        // onClick with this same video, so the label and the card fire one callback.
        SliderVariant.B -> {
            Box {
                SliderItemVariantB(
                    title = video.title,
                    category = video.category.name,
                    exclusiveContent = video.isExclusive,
                    subTitle = "",
                    imageUrl = video.image?.let { imageUrlForSize(it, ImageSize.LARGE) },
                    alt = video.image?.alt,
                    modifier = modifier,
                    id = width,
                    selectedId = height,
                    content = { VideoLabelVariantB(onClick = VideoClickAction(onClick, video)) },
                    onClick = { onClick(video) }
                )
            }

        }

        else -> {
        }
    }
}
