/*
 * Fetches related videos and maps them through u00.w; any thrown error is logged and yields an
 * empty list.
 */
package app.video.usecase

import app.model.VideoItem
import app.repositories.VideoRepository
import com.google.android.gms.internal.ads.u00
import app.logging.ErrorLogger

class RelatedVideosUseCase(private val repository: VideoRepository) {
    suspend fun getRelatedVideos(categoryId: String, videoId: String): List<VideoItem> {
        return try {
            // The repository receives videoId before categoryId, the reverse of this method's
            // parameter order.
            u00.w(repository.getRelatedVideos(videoId, categoryId, true))
        } catch (e: Throwable) {
            ErrorLogger.logger.error(e)
            emptyList()
        }
    }
}
