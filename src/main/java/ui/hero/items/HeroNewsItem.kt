/*
 * Renders a news article as a hero item for variant A or B and draws nothing for other variants.
 * Both paths ask for the LARGE image size, show the main category's name as the subtitle and pass
 * the article's alt text, then report clicks with the same news object.
 */
package ui.hero.items

import androidx.compose.runtime.Composable
import app.buttons.imageUrlForSize
import app.model.ImageSize2
import app.news.News
import hero.HeroVariant

@Composable
fun HeroNewsItemDrawer(
    news: News,
    heroVariant: HeroVariant,
    onClick: (News) -> Unit
) {
    val image = news.image
    val category = news.mainCategory
    when (heroVariant) {
        HeroVariant.A -> {
            GenericHeroItem(
                title = news.title,
                subtitle = category.name,
                imageUrl = image.imageUrlForSize(ImageSize2.LARGE),
                imageAlt = news.alt,
                isExclusive = news.exclusiveContent,
                onClick = { onClick(news) }
            )
        }
        HeroVariant.B -> {
            // Only variant B receives the article date, as its label, and exclusiveContent goes in
            // as selected rather than isExclusive.
            HeroItemVariantB(
                title = news.title,
                subtitle = category.name,
                imageUrl = image.imageUrlForSize(ImageSize2.LARGE),
                description = news.alt,
                label = news.date,
                selected = news.exclusiveContent,
                onClick = { onClick(news) }
            )
        }
        else -> {
        }
    }
}
