/*
 * Holds the state of the news detail screen: the news id and variant read from saved state, and
 * observable holders for the detail, related news, next news and title.
 */
package com.weldaria.maker.common.news.ui.detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.model.AppSession
import app.news.News
import app.repositories.ErrorResult
import app.result.Result
import news.usecase.GetNewsDetail
import news.usecase.GetNextNews
import news.usecase.GetRelatedNewsByCategory
import kotlinx.coroutines.CoroutineDispatcher

class NewsDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val session: AppSession,
    val getNewsDetail: GetNewsDetail,
    val getRelatedNewsByCategory: GetRelatedNewsByCategory,
    val getNextNews: GetNextNews,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * A missing "newsId" or "variant" argument becomes an empty string rather than null.
     */
    val newsId: String = savedStateHandle.get<String>("newsId") ?: ""
    val variant: String = savedStateHandle.get<String>("variant") ?: ""

    val detailState = mutableStateOf(UiState())
    val relatedState = mutableStateOf(UiState())
    val nextNewsState = mutableStateOf<List<News>>(emptyList())

    val title = mutableStateOf("")

    /**
     * The defaults give a state that is not loading and holds Result.Success(null), so the first
     * state is a success with no news, not an error.
     */
    data class UiState(
        val loading: Boolean = false,
        val news: Result<ErrorResult, News> = Result.Success(null)
    )
}
