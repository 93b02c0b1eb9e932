package com.weldaria.maker.common.video.ui.detailvideo

/**
 * Loads the detail of the view model's video; loading shows until the result replaces it.
 */
suspend fun LoadVideoDetailCoroutine(viewModel: VideoDetailViewModel) = with(viewModel) {
    videoDetailState.value = VideoDetailViewModel.UiStateVideo(loading = true)
    val result = getVideoDetail.getVideoDetail(videoId)
    videoDetailState.value = videoDetailState.value.copy(loading = false, video = result)
}
