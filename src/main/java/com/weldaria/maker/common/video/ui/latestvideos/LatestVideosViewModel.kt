/*
 * Keeps latest-video UI states in an observable Compose map keyed by string, so readers recompose
 * when an entry is added or replaced.
 */
package com.weldaria.maker.common.video.ui.latestvideos

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import app.model.VideoItem
import app.repositories.ErrorResult
import app.result.Result
import app.video.usecase.GetLatestVideosUseCase

class LatestVideosViewModel(val getLatestVideos: GetLatestVideosUseCase) : ViewModel() {
    val videoStates = mutableStateMapOf<String, UiState>()

    /**
     * The default is not loading with a successful null list, which is distinct from a loaded
     * empty list.
     */
    data class UiState(
        val loading: Boolean = false,
        val videos: Result<ErrorResult, List<VideoItem>?> = Result.Success(null)
    )
}
