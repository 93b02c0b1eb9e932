package app.video.detail

import com.weldaria.maker.common.video.ui.detailvideo.VideoDetailViewModel

// Coroutine helper functions for loading related videos data

/**
 * Coroutine to load related videos by category
 */
suspend fun VideoDetailViewModel.getRelatedVideosByCategory(categoryId: String) {
    // Replaces the whole state with the use case result, using this view model's videoId as the
    // news id.
    relatedNewsState.value = getRelatedNewsByCategory.getRelatedVideos(
        categoryId = categoryId,
        videoId = videoId
    )
}
