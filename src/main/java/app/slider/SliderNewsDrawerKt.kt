/*
 * Draws one news item as a slider card in the A or B variant, using the LARGE image URL and the
 * main category's name as the overline or category. A click passes the news item back to the
 * caller. Any other variant draws nothing.
 */
package app.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.buttons.imageUrlForSize
import app.model.ImageSize2
import app.news.News
import slider.variants.sliderItem
import slider.variants.SliderItemVariantB
import slider.variants.SliderVariant

@Composable
fun SliderNewsDrawer(
    news: News,
    modifier: Modifier,
    sliderVariant: SliderVariant,
    width: Int,
    height: Int,
    onClick: (News) -> Unit
) {

    when (sliderVariant) {
        SliderVariant.A -> {
            // Variant A shows no description and no extra content, and unlike B it receives
            // neither width nor height.
            sliderItem(
                title = news.title,
                overline = news.mainCategory.name,
                isExclusive = news.exclusiveContent,
                description = "",
                imageUrl = imageUrlForSize(news.image, ImageSize2.LARGE),
                imageAlt = news.alt,
                modifier = modifier,
                content = null,
                onClick = { onClick(news) }
            )
        }

        SliderVariant.B -> {

            // Variant B shows the news date as its subtitle and forwards width and height as id
            // and selectedId.
            SliderItemVariantB(
                title = news.title,
                category = news.mainCategory.name,
                exclusiveContent = news.exclusiveContent,
                imageUrl = imageUrlForSize(news.image, ImageSize2.LARGE),
                alt = news.alt,
                subTitle = news.date,
                modifier = modifier,
                id = width,
                selectedId = height,
                content = null,
                onClick = { onClick(news) }
            )

        }

        else -> {}
    }
}
