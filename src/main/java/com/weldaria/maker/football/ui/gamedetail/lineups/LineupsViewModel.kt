/*
 * Loads team lineups for the saved game id and a given edition into Compose state. getLineups
 * always marks loading and drops any previous lineup, then stores the use case's Result and clears
 * loading when the fetch returns.
 */
package com.weldaria.maker.football.ui.gamedetail.lineups

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repositories.ErrorResult
import kotlinx.coroutines.launch
import app.lineup.Lineup
import app.result.Result
import app.lineup.TeamLineupUseCase

class LineupsViewModel(
  private val getTeamLineupUseCase: TeamLineupUseCase,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  /**
   * Falls back to an empty id when the saved state has no gameId.
   */
  private val gameId: String = savedStateHandle["gameId"] ?: ""
  val uiState = mutableStateOf(UiStateLineups())

  fun getLineups(edition: String) {
    viewModelScope.launch {
      uiState.value = UiStateLineups(loading = true)
      val lineup = getTeamLineupUseCase.fetchLineup(gameId, edition)
      uiState.value = UiStateLineups(loading = false, teamLineups = lineup)
    }
  }

  data class UiStateLineups(
    val loading: Boolean = false,
    val teamLineups: Result<ErrorResult, Lineup> = Result.Success(null)
  )
}
