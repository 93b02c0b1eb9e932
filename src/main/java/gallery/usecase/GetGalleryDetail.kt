package gallery.usecase

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.mappers.GalleryMapper
import app.model.Gallery
import app.repositories.ErrorResult
import app.repositories.GalleryRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.ResultCompletion
import kotlin.coroutines.cancellation.CancellationException

class GetGalleryDetail(private val repository: GalleryRepository) {
    suspend operator fun invoke(id: String): Result<ErrorResult, Gallery> {
        // Any failure while loading or mapping is logged and turned into an error result
        val result: Result<ErrorResult, Gallery> = try {
            // The second argument to getGalleryDetail is always true here. A failure from either the
            // load or the mapping is caught below.
            Result.Success(GalleryMapper.toGallery(repository.getGalleryDetail(id, true)))
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            ErrorLogger.log(throwable)
            Result.Failure(throwable.toErrorResult())
        }
        // Only a failure triggers logMessage and ResultCompletion. The result is still returned as
        // it is, so the caller sees the failure too.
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
