/*
 * Loads a team's last five played games once, when the view model is created, and exposes the
 * outcome as Compose state for RecentlyPlayedGamesDrawer. The route arguments come from
 * SavedStateHandle and are passed straight to the use case.
 */
package com.weldaria.maker.football.ui.teamdetailsingle.overview.gamesplayed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.football.gamesplayed.GetRecentlyPlayedGamesUseCase
import app.repositories.ErrorResult
import dagger.hilt.android.lifecycle.HiltViewModel
import games.GamesByCurrentWeek
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.result.Result

@HiltViewModel
class RecentlyPlayedGamesViewModel @Inject constructor(
    private val getRecentlyPlayedGamesUseCase: GetRecentlyPlayedGamesUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing argument falls back to an empty string and is still sent to the use case.
     */
    val source = savedStateHandle.get<String>("source") ?: ""
    val teamId = savedStateHandle.get<String>("teamId") ?: ""
    val competitionId = savedStateHandle.get<String>("competitionId") ?: ""

    /**
     * The state is always replaced with a new instance, never mutated in place, so readers in
     * composition see each change.
     */
    val uiState: MutableState<UiRecentlyPlayedGamesState> = mutableStateOf(UiRecentlyPlayedGamesState())

    /**
     * The fetch runs once per view model instance and is not retried.
     */
    init {
        getRecentlyPlayedGames()
    }

    private fun getRecentlyPlayedGames() {
        viewModelScope.launch {
            // Loading is set before the suspending call so the drawer shows its progress bar while
            // the use case runs.
            uiState.value = UiRecentlyPlayedGamesState(loading = true)
            // Fetch the last 5 games played by the team
            val result = getRecentlyPlayedGamesUseCase(source, teamId, competitionId, 5)
            // Both success and failure are stored as they are; only loading is cleared.
            uiState.value = UiRecentlyPlayedGamesState(loading = false, recentlyPlayedGames = result)
        }
    }

    /**
     * The defaults (not loading, Success with null data) make the drawer render nothing.
     */
    data class UiRecentlyPlayedGamesState(
        val loading: Boolean = false,
        val recentlyPlayedGames: Result<ErrorResult, GamesByCurrentWeek> = Result.Success(null),
    )
}
