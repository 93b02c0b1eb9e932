/*
 * Loads one video's detail and wraps it in Result.Success, or logs the thrown error and returns
 * Result.Failure carrying its ErrorResult.
 */
package app.video.usecase

import app.model.VideoItem
import app.repositories.ErrorResult
import app.repositories.VideoRepository
import app.repositories.toErrorResult
import com.google.android.gms.internal.ads.i2_2
import app.logging.ErrorLogger
import app.result.Result

class VideoDetailUseCase(private val repository: VideoRepository) {
    suspend fun getVideoDetail(videoId: String): Result<ErrorResult, VideoItem> =
        try {
            Result.Success(i2_2.o(repository.getVideoDetail(videoId, true)))
        } catch (e: Throwable) {
            ErrorLogger.logger.error(e)
            // Catching Throwable means errors raised by the i2_2.o mapping also become failures.
            Result.Failure(e.toErrorResult())
        }
}
