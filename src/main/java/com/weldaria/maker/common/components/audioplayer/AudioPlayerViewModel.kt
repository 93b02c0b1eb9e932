/*
 * Holds audio player UI state for Compose screens: six properties live in SavedStateHandle and
 * survive process recreation, while two read-only StateFlows expose playing and command state.
 * From construction it collects the service handler's state flow in viewModelScope and hands each
 * PlayerState to StateCollector, which writes into these properties and the internal mutable
 * flows.
 */
package com.weldaria.maker.common.components.audioplayer

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

@OptIn(SavedStateHandleSaveableApi::class)
class AudioPlayerViewModel(
    val serviceHandler: AudioPlayerServiceHandler,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Each factory gives the starting MutableState, used only when the handle holds no saved value
     * for that property.
     */
    var duration by savedStateHandle.saveable { DurationStateFactory() }
    var progress by savedStateHandle.saveable { ProgressStateFactory() }
    var progressString by savedStateHandle.saveable { ProgressStringStateFactory() }
    var isPlaying by savedStateHandle.saveable { IsPlayingStateFactory() }
    var linkPlayed by savedStateHandle.saveable { LinkPlayedStateFactory() }
    var errorOnPlaying by savedStateHandle.saveable { ErrorOnPlayingStateFactory() }
    /**
     * Internal so StateCollector can write to it, while other callers get only the read-only view
     * below.
     */
    internal val mutableIsPlayingFlow = MutableStateFlow(false)
    val isPlayingFlow = mutableIsPlayingFlow.asStateFlow()
    internal val mutableUiStateFlow = MutableStateFlow<PlayerCommand>(PlayerCommand.Initial)
    val uiStateFlow = mutableUiStateFlow.asStateFlow()

    private var playlist = mutableStateMapOf<String, Int>()

    init {
        viewModelScope.launch {
            serviceHandler.stateFlow.collect(StateCollector(this@AudioPlayerViewModel))
        }
    }

    override fun onCleared() {
        // viewModelScope is cancelled as the model is cleared, and NonCancellable replaces its job
        // so Stop still reaches the service handler.
        viewModelScope.launch(NonCancellable) {
            serviceHandler.onPlayerEvents(PlayerEvent.Stop)
        }
    }
}
