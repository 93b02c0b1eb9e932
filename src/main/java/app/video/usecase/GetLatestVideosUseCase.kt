package app.video.usecase

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.model.VideoItem
import app.page.Preset
import app.repositories.ErrorResult
import app.repositories.VideoRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.onFailure
import com.google.android.gms.internal.ads.cl0
import com.google.android.gms.internal.ads.u00

class GetLatestVideosUseCase(private val repository: VideoRepository) {

    /**
     * The newest videos the preset selects; any Throwable is logged and returned as a Failure.
     */
    suspend fun getLatestVideos(preset: Preset, useCache: Boolean): Result<ErrorResult, List<VideoItem>> =
        fetch { u00.w(repository.getLatestVideos(cl0.n(preset), useCache)) }

    /**
     * The videos the preset filters, in the order the server gives them.
     */
    suspend fun getFilteredVideosNotSorted(preset: Preset, useCache: Boolean): Result<ErrorResult, List<VideoItem>> =
        fetch { u00.w(repository.getFilteredVideosNotSorted(cl0.n(preset), useCache)) }

    private inline fun fetch(block: () -> List<VideoItem>): Result<ErrorResult, List<VideoItem>> =
        try {
            Result.Success(block())
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            Result.Failure(e.toErrorResult())
        }.onFailure { logMessage(it.errorMessage()) }
}
