/*
 * Sets the next-video state to loading, fetches the video that follows the given video's date, and
 * then stores that result with loading cleared.
 */
package com.weldaria.maker.common.video.ui.detailvideo

import app.model.VideoItem

suspend inline fun loadNextVideo(video: VideoItem, viewModel: VideoDetailViewModel) {
    viewModel.nextVideoState.value = VideoDetailViewModel.UiStateVideo(loading = true)
    val result = viewModel.getNextVideo.getNextVideo(video.date)
    viewModel.nextVideoState.value = viewModel.nextVideoState.value.copy(loading = false, video = result)
}
