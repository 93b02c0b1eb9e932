/*
 * Fetches match comments for the saved game id and exposes them as Compose state. getCommentsMatch
 * launches a coroutine that first resets the state, showing a loading flag only when refresh is
 * true, then stores the use case's Result once it returns.
 */
package com.weldaria.maker.football.ui.gamedetail.feed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldaria.maker.football.domain.entity.comments.CommentsMatch
import app.repositories.ErrorResult
import kotlinx.coroutines.launch
import players.PlayersUseCase
import app.result.Result

class FeedViewModel(
  private val getCommentsMatchUseCase: PlayersUseCase,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  private val gameId: String = savedStateHandle["gameId"] ?: ""
  val uiState = mutableStateOf(UiStateComments())

  fun getCommentsMatch(refresh: Boolean, edition: String) {
    viewModelScope.launch {
      // The default Success(null) clears earlier comments while the fetch runs.
      uiState.value = UiStateComments(loading = refresh)
      val commentsMatch = getCommentsMatchUseCase.getCommentsMatch(gameId, edition)
      uiState.value = UiStateComments(loading = false, commentsMatch = commentsMatch)
    }
  }

  data class UiStateComments(
    val loading: Boolean = false,
    val commentsMatch: Result<ErrorResult, CommentsMatch> = Result.Success(null)
  )
}
