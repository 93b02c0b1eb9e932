/*
 * Loads a classification for a match and exposes it as Compose state. getClassification takes
 * team, round and competition ids from a Match, awaits the use case inside viewModelScope, then
 * replaces uiState with the returned Result. Each call launches its own coroutine, so overlapping
 * calls each write their result when they finish.
 */
package com.weldaria.maker.football.ui.gamedetail.classificationmatchcenter

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classification.ClassificationInfo
import app.repositories.ErrorResult
import kotlinx.coroutines.launch
import app.data.model.Match
import football.domain.classification.GetClassificationPeltaVioUseCase
import app.result.Result

class ClassificationPeltaVioViewModel(
  private val getClassificationPeltaVioUseCase: GetClassificationPeltaVioUseCase,
  savedStateHandle: SavedStateHandle
) : ViewModel() {

  init {
    // The game id is read but not kept; the caller passes it to getClassification.
    savedStateHandle.get<String>("gameId")
  }

  /**
   * Empty string when the saved state has no teamId entry.
   */
  val teamId: String = savedStateHandle.get<String>("teamId") ?: ""
  val uiState = mutableStateOf(UiClassificationPeltaVio())

  fun getClassification(
    filters: Match,
    gameId: String
  ) {
    viewModelScope.launch {
      // Home id, a comma, then away id: ids 12 and 34 give 12,34.
      val teamsList: String = (filters.homeTeam.id + "," + filters.awayTeam.id)
      val round: String = filters.gameweek.id
      val comp: String = filters.edition.id
      val classification = getClassificationPeltaVioUseCase.getPeltaVio(
        gameId = gameId,
        comp = comp,
        realTeams = teamsList,
        round = round
      )
      // Assigns a new state object so Compose observers see the change; loading is false both
      // before and after the fetch.
      uiState.value =
        UiClassificationPeltaVio(loading = false, classificationPeltaVio = classification)
    }
  }

  data class UiClassificationPeltaVio(
    val loading: Boolean = false,
    val classificationPeltaVio: Result<ErrorResult, ClassificationInfo> = Result.Success(null)
  )
}
