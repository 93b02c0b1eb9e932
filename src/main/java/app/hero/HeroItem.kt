package app.hero

import app.model.CTA
import app.model.VideoItem

/**
 * One slide of the hero module: the content the CMS put there, by kind.
 */
sealed class HeroItem {
    data class Video(val video: VideoItem) : HeroItem()
    data class Gallery(val gallery: app.model.Gallery) : HeroItem()
    data class Cta(val cta: CTA) : HeroItem()
    data class News(val news: app.news.News) : HeroItem()
    data class Match(val match: app.data.model.Match) : HeroItem()
}
