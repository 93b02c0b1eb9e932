/*
 * Turns the repository's hero configuration into HeroItem values wrapped in a Result. Each DTO
 * subtype maps to its matching HeroItem case. Any exception during the fetch or the mapping is
 * logged and returned as a Failure instead of being thrown.
 */
package app.usecases

import app.hero.HeroItem
import app.logging.ErrorLogger
import app.mappers.GalleryMapper
import app.model.CTA
import app.model.Image
import app.model.ImageMetadata
import app.page.Preset
import app.repositories.ErrorResult
import app.repositories.HeroRepository
import app.repositories.toErrorResult
import app.result.Result
import com.bumptech.glide.manager.g_2
import com.google.android.gms.internal.ads.d9_2
import com.google.android.gms.internal.ads.i2_2
import com.weldaria.maker.repositories.remote.dto.hero.HeroItemDto
import mappers.toMatch

/**
 * The hero's items from the staging API, in the order sent; entries of an unknown target, and
 * null entries, are left out.
 */
class GetHeroConfigUseCase(private val repository: HeroRepository) {
    suspend operator fun invoke(preset: Preset): Result<ErrorResult, List<HeroItem>> = try {
        // A null data list yields Success with an empty list. mapNotNull drops null entries and
        // entries that map to null, and the rest keep their order.
        Result.Success(repository.getHeroConfig().data.orEmpty().mapNotNull { it?.toHeroItem() })
    } catch (exception: Throwable) {
        ErrorLogger.error(exception)
        Result.Failure(exception.toErrorResult())
    }

    /**
     * The when is an expression, so it must cover every HeroItemDto subtype, and a new subtype
     * needs a branch here. For CTAs, missing text becomes empty strings and a missing image
     * becomes an Image of empty strings with null thumbnails.
     */
    private fun HeroItemDto.toHeroItem(): HeroItem? = when (this) {
        is HeroItemDto.NewsHeroItemDto -> HeroItem.News(d9_2.E(news))
        is HeroItemDto.GalleryHeroItemDto -> HeroItem.Gallery(GalleryMapper.toGallery(gallery))
        is HeroItemDto.VideoHeroItemDto -> HeroItem.Video(i2_2.o(video))
        is HeroItemDto.FootballGameHeroItemDto -> HeroItem.Match(match.toMatch())
        is HeroItemDto.CTAHeroItemDto -> HeroItem.Cta(
            CTA(
                id = cta.id,
                title = cta.title.orEmpty(),
                subtitle = cta.subtitle.orEmpty(),
                source = cta.source.orEmpty(),
                url = cta.url.orEmpty(),
                button = cta.button.orEmpty(),
                image = cta.image?.let { g_2.q(it) } ?: Image("", "", "", "", ImageMetadata(null, null)),
                page = null
            )
        )
        HeroItemDto.UnknownContentBlockDto -> null
    }
}
