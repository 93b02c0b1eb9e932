/*
 * Loads highlight videos for a filter, mapped through u00.w, as a Result. A thrown error is
 * logged, converted to Result.Failure, passed to logMessage, and followed by
 * ResultCompletion.complete(Unit) before that same result is returned.
 */
package app.video.usecase

import app.buttons.logMessage
import app.model.VideoItem
import app.repositories.ErrorResult
import app.repositories.VideoRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import com.google.android.gms.internal.ads.u00
import app.logging.ErrorLogger
import app.result.Result
import app.result.ResultCompletion

class VideoHighlightsUseCase(private val repository: VideoRepository) {
    suspend fun getVideoHighlights(filter: String): Result<ErrorResult, List<VideoItem>> {
        val result: Result<ErrorResult, List<VideoItem>> = try {
            Result.Success(u00.w(repository.getFilteredVideosHighLights(filter)))
        } catch (e: Throwable) {
            ErrorLogger.logger.error(e)
            Result.Failure(e.toErrorResult())
        }
        // Failures are reported once more before the result is handed back
        when (result) {
            is Result.Failure -> {
                logMessage(result.error.errorMessage())
                // The value returned by ResultCompletion.complete is discarded.
                ResultCompletion.complete(Unit)
            }
            is Result.Success -> Unit
        }
        // Both branches return the result unchanged; the when block only adds side effects.
        return result
    }
}
