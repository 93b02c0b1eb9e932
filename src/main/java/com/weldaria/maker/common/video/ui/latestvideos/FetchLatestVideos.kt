/*
 * Fetches a preset's latest videos without cache. It stores a loading state in the view model's
 * map first and replaces it with the result afterward.
 */
package com.weldaria.maker.common.video.ui.latestvideos

import app.page.Preset
import com.google.android.gms.internal.ads.h_2

suspend fun FetchLatestVideos(viewModel: LatestVideosViewModel, preset: Preset) {
    // This is the same key LatestVideoScreen uses to read the state back.
    val modelKey = h_2.f(preset)
    viewModel.videoStates[modelKey] =
        LatestVideosViewModel.UiState(loading = true)

    val videos = viewModel.getLatestVideos.getLatestVideos(
        preset,
        useCache = false
    )
    viewModel.videoStates[modelKey] =
        LatestVideosViewModel.UiState(videos = videos)
}
