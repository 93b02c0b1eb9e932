/*
 * Keeps one UiState per preset in a Compose snapshot map keyed by a string derived from the
 * preset, so readers recompose on change. Each fetch runs in viewModelScope, stores a loading
 * state, then replaces it with the use case's result.
 */
package com.weldaria.maker.common.news.ui.latestnews

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.h_2
import kotlinx.coroutines.launch
import app.news.News
import app.page.Preset
import app.repositories.ErrorResult
import app.result.Result
import news.usecase.GetLatestNews

class LatestNewsViewModel(
  private val getLatestNews: GetLatestNews
) : ViewModel() {

  val uiStates = mutableStateMapOf<String, UiState>()

  fun getLatestNews(preset: Preset) {
    viewModelScope.launch {
      // Mark the preset as loading, then replace it with the fetched result
      uiStates[h_2.f(preset)] = UiState(loading = true)

      // The replacement has loading false. If two fetches for one preset overlap, whichever
      // finishes last wins.
      uiStates[h_2.f(preset)] = UiState(news = getLatestNews.getLatestNews(preset))
    }
  }

  data class UiState(
    val loading: Boolean = false,
    val news: Result<ErrorResult, List<News>> = Result.Success(null)
  )
}
