package app.banner

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.repositories.BannerRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.onFailure
import com.bumptech.glide.manager.g_2
import com.weldaria.maker.repositories.remote.dto.banner.BannerDto
import kotlin.coroutines.cancellation.CancellationException

class BannerUseCase(private val bannerRepository: BannerRepository) {

    /**
     * The banner [id] as served for the country [iso]; any Throwable other than a cancellation is
     * logged and returned as a Failure. Formats without an image are dropped.
     */
    suspend fun getBanner(id: String, iso: String): Result<ErrorResult, Banner> =
        try {
            Result.Success(bannerRepository.getBanner(id, iso).toBanner())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            Result.Failure(e.toErrorResult())
        }.onFailure { logMessage(it.errorMessage()) }

    private fun BannerDto.toBanner() = Banner(
        id = id.orEmpty(),
        name = name.orEmpty(),
        url = url.orEmpty(),
        target = target.orEmpty(),
        device = device.orEmpty(),
        formats = formats.orEmpty().mapNotNull { f -> f.image?.let { Format(f.format.orEmpty(), g_2.q(it)) } },
        startDateTime = startDateTime.orEmpty(),
        endDateTime = endDateTime.orEmpty(),
    )
}
