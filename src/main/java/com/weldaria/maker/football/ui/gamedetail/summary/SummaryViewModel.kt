/*
 * Loads the match events for the game id kept in saved navigation state and exposes them as
 * Compose state. Each call to getEventsMatch first publishes a loading state, then replaces it
 * with the use case result.
 */
package com.weldaria.maker.football.ui.gamedetail.summary

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.EventsMatch
import kotlinx.coroutines.launch
import app.events.GetEventsMatchUseCase
import app.repositories.ErrorResult
import app.result.Result
import app.model.AppSession

class SummaryViewModel(
   private val getEventsMatchUseCase: GetEventsMatchUseCase,
    savedStateHandle: SavedStateHandle,
    val session: AppSession,
) : ViewModel() {
    /**
     * A missing id becomes an empty string, which is still passed to the use case.
     */
    val gameId = savedStateHandle.get<String>("gameId").orEmpty()

    data class UiStateEvents(
        val loading: Boolean = false,
        val eventsMatch: Result<ErrorResult, EventsMatch> = Result.Success(null)
    )

    val uiState = mutableStateOf(
        UiStateEvents()
    )

    fun getEventsMatch(loading: Boolean = false, locale: String) {
        viewModelScope.launch {
            uiState.value = UiStateEvents(loading = loading)
            val eventsMatch = getEventsMatchUseCase.execute(gameId, locale)
            // Rebuilding the state drops the loading flag. Overlapping calls each write here, so
            // the last call to finish wins.
            uiState.value = UiStateEvents(
                eventsMatch = eventsMatch
            )
        }
    }
}
