/*
 * Fetches galleries for a preset and returns them as a Result of domain galleries or an
 * ErrorResult. Both methods pass cl0.n(preset) to a repository query with localeParam set to true,
 * map the DTO list with GalleryMapper.toGalleries, and turn any thrown error into a logged
 * Failure. On Failure each also logs the error message and calls ResultCompletion.complete(Unit),
 * then returns that same result.
 */
package gallery.usecase

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.mappers.GalleryMapper
import app.model.Gallery
import app.page.Preset
import app.repositories.ErrorResult
import app.repositories.GalleryRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.ResultCompletion
import com.google.android.gms.internal.ads.cl0
import kotlin.coroutines.cancellation.CancellationException

class GetLatestGalleries(private val repository: GalleryRepository) {

    suspend operator fun invoke(preset: Preset): Result<ErrorResult, List<Gallery>> {
        // Any failure while loading or mapping is logged and turned into an error result
        val result: Result<ErrorResult, List<Gallery>> = try {
            val presetDto = cl0.n(preset)
            // This call always passes localeParam = true.
            val galleryDtos = repository.getLatestGalleries(presetDto, localeParam = true)

            Result.Success(GalleryMapper.toGalleries(galleryDtos))
        } catch (cancellation: CancellationException) {
            // Rethrowing keeps coroutine cancellation intact; without this branch the Throwable
            // catch below would log it and return a Failure.
            throw cancellation
        } catch (throwable: Throwable) {
            ErrorLogger.log(throwable)
            Result.Failure(throwable.toErrorResult())
        }
        // This branch only adds side effects on Failure; the result returned is the same object
        // either way.
        when (result) {
            is Result.Failure -> {
                logMessage(result.error.errorMessage())
                ResultCompletion.complete(Unit)
            }
            is Result.Success -> Unit
        }
        return result
    }

    /**
     * Same steps as invoke, but calls the repository's getFilteredGalleriesNotSorted query.
     */
    suspend fun getFilteredGalleriesNotSorted(preset: Preset): Result<ErrorResult, List<Gallery>> {
        // Any failure while loading or mapping is logged and turned into an error result
        val result: Result<ErrorResult, List<Gallery>> = try {
            val presetDto = cl0.n(preset)
            val galleryDtos = repository.getFilteredGalleriesNotSorted(presetDto, localeParam = true)

            Result.Success(GalleryMapper.toGalleries(galleryDtos))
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
}
