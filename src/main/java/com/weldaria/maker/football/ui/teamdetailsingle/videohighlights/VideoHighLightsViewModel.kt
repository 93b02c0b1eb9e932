/*
 * Loads a team's video highlights once, from init, and exposes the outcome as a Compose State read
 * by the drawer. The team's metadata is fetched first, and the id of its first entry selects which
 * highlights to request. Each step replaces the whole UiVideosHighLightsState, so loading returns
 * to false as soon as a result or failure is stored.
 */
package com.weldaria.maker.football.ui.teamdetailsingle.videohighlights

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.VideoItem
import app.profile.GetMetadatasUseCase
import app.repositories.ErrorResult
import app.video.usecase.VideoHighlightsUseCase
import app.result.Result
import kotlinx.coroutines.launch

class VideoHighLightsViewModel(
    val getMetadatasUsecase: GetMetadatasUseCase,
    val getVideosHighLightsUseCase: VideoHighlightsUseCase,
    savedStateHandle: SavedStateHandle,
    ) : ViewModel() {


    /**
     * A missing "teamId" entry becomes an empty string, which is still passed to the metadata
     * lookup.
     */
    private val teamId : String = savedStateHandle.get<String>("teamId") ?: ""


    val uiState = mutableStateOf(UiVideosHighLightsState())

    init {
        viewModelScope.launch {
            // This is set inside the coroutine, so until it runs the drawer sees the default
            // Success(null) and draws nothing.
            uiState.value = UiVideosHighLightsState(loading = true)

            val metadatas = getMetadatasUsecase("football","team", teamId)
            when (metadatas) {
                is Result.Success -> {
                    // Only the first metadata entry is used; null data or an empty list gives null
                    // here.
                    val metadatasData = metadatas.data?.firstOrNull()

                    // Without a metadata id there are no highlights to load
                    if (metadatasData == null || metadatasData.id =="") {
                            uiState.value = UiVideosHighLightsState(videosHighLights = Result.Success(emptyList()))
                            return@launch
                    }

                    // The highlights call's Success or Failure is stored exactly as returned.
                    uiState.value = UiVideosHighLightsState(
                        videosHighLights = getVideosHighLightsUseCase.getVideoHighlights(metadatasData.id)
                    )
                }
                is Result.Failure -> {
                    // The metadata error is rewrapped so the drawer handles it like a highlights
                    // failure.
                    uiState.value = UiVideosHighLightsState(videosHighLights = Result.Failure(metadatas.error))
                }
            }
        }
    }

    /**
     * The defaults (loading false and Success(null)) form the state that the drawer renders as
     * nothing at all.
     */
    data class UiVideosHighLightsState(
        val loading: Boolean = false,
        val videosHighLights: Result<ErrorResult, List<VideoItem>> = Result.Success(null),
    )

}
