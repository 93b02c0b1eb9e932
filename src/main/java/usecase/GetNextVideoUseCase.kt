/*
 * Fetches one video from the repository and wraps it, or any error, in a Result.
 */
package usecase

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.model.VideoItem
import app.repositories.ErrorResult
import app.repositories.VideoRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.onFailure
import com.google.android.gms.internal.ads.i2_2

class GetNextVideoUseCase(private val repository: VideoRepository) {

    /**
     * The video published just before [date]; none (an empty answer) comes back as a Failure.
     */
    suspend fun getNextVideo(date: String): Result<ErrorResult, VideoItem> =
        try {
            // Any throwable from the repository call, first() or the conversion by i2_2 ends in
            // the catch.
            Result.Success(i2_2.o(repository.getNextVideo(date, true).data.first()))
        } catch (e: Throwable) {
            // On failure the error is logged twice: here through ErrorLogger, then through
            // logMessage in onFailure.
            ErrorLogger.log(e)
            Result.Failure(e.toErrorResult())
        }.onFailure { logMessage(it.errorMessage()) }
}
