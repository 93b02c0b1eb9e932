/*
 * Holds the Compose state for a video detail screen. The video id comes from saved state, and the
 * init block starts LoadVideoDetailCoroutine in viewModelScope. The detail, next-video and
 * related-list states are public, and outside loaders such as loadNextVideo write them directly.
 */
package com.weldaria.maker.common.video.ui.detailvideo

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.model.AppSession
import app.model.Language
import app.model.VideoItem
import app.repositories.ErrorResult
import app.result.Result
import usecase.GetNextVideoUseCase
import app.video.usecase.RelatedVideosUseCase
import app.video.usecase.VideoDetailUseCase

class VideoDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val session: AppSession,
    val getVideoDetail: VideoDetailUseCase,
    val getRelatedNewsByCategory: RelatedVideosUseCase,
    val getNextVideo: GetNextVideoUseCase,
    val language: Language
) : ViewModel() {

    /**
     * A missing "videoId" entry becomes an empty string rather than null.
     */
    val videoId: String = savedStateHandle.get<String>("videoId") ?: ""
    val videoDetailState = mutableStateOf(UiStateVideo())
    val nextVideoState = mutableStateOf(UiStateVideo())
    val relatedNewsState = mutableStateOf<List<VideoItem>>(listOf())

    init {
        viewModelScope.launch { LoadVideoDetailCoroutine(this@VideoDetailViewModel) }
    }

    /**
     * The default state is not loading with a successful null video, so there is no error before
     * any load runs.
     */
    data class UiStateVideo(
        val loading: Boolean = false,
        val video: Result<ErrorResult, VideoItem?> = Result.Success(null)
    )
}
