package app.usecases

import app.buttons.logMessage
import app.hero.HeroItem
import app.logging.ErrorLogger
import app.mappers.GalleryMapper
import app.model.CTA
import app.model.Image
import app.model.ImageMetadata
import app.page.Preset
import app.repositories.ErrorResult
import app.repositories.HeroRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.ResultCompletion
import com.bumptech.glide.manager.g_2
import com.google.android.gms.internal.ads.d9_2
import com.google.android.gms.internal.ads.i2_2
import com.weldaria.maker.repositories.remote.dto.cta.CTADto
import com.weldaria.maker.repositories.remote.dto.hero.HeroItemDto
import mappers.toMatch

class GetHeroConfigUseCase(private val repository: HeroRepository) {

    /**
     * The hero endpoint takes no filters: every hero module shows the same slides, and the preset
     * only keys the module's state. Unknown targets and null entries are left out.
     */
    suspend operator fun invoke(preset: Preset): Result<ErrorResult, List<HeroItem>> {
        val result: Result<ErrorResult, List<HeroItem>> = try {
            Result.Success(repository.getHeroConfig().data.orEmpty().mapNotNull { it?.toHeroItem() })
        } catch (throwable: Throwable) {
            ErrorLogger.log(throwable)
            Result.Failure(throwable.toErrorResult())
        }
        when (result) {
            is Result.Failure -> {
                logMessage(result.error.errorMessage())
                ResultCompletion.complete(Unit)
            }
            is Result.Success -> Unit
        }
        return result
    }

    private fun HeroItemDto.toHeroItem(): HeroItem? = when (this) {
        is HeroItemDto.NewsHeroItemDto -> HeroItem.News(d9_2.E(news))
        is HeroItemDto.GalleryHeroItemDto -> HeroItem.Gallery(GalleryMapper.toGallery(gallery))
        is HeroItemDto.VideoHeroItemDto -> HeroItem.Video(i2_2.o(video))
        is HeroItemDto.FootballGameHeroItemDto -> HeroItem.Match(match.toMatch())
        is HeroItemDto.CTAHeroItemDto -> HeroItem.Cta(cta.toCta())
        HeroItemDto.UnknownContentBlockDto -> null
    }

    private fun CTADto.toCta(): CTA = CTA(
        id = id,
        title = title.orEmpty(),
        subtitle = subtitle.orEmpty(),
        source = source.orEmpty(),
        url = url.orEmpty(),
        button = button.orEmpty(),
        image = image?.let { g_2.q(it) } ?: Image("", "", "", "", ImageMetadata(null, null)),
        page = null
    )
}
