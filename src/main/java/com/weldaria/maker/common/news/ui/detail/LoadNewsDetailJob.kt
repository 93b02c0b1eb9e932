/*
 * Fetches the item for newsId into detailState after first showing a loading state, and copies its
 * webUrl into title.
 */
package com.weldaria.maker.common.news.ui.detail

import app.result.Result

suspend fun NewsDetailViewModel.loadNewsDetail() {
    detailState.value = NewsDetailViewModel.UiState(loading = true)
    val news = getNewsDetail(newsId)

    when (news) {
        is Result.Success -> {
            // A Failure or a null success value leaves title as it was.
            news.value?.let { title.value = it.webUrl }
        }
        is Result.Failure -> Unit
    }

    detailState.value = NewsDetailViewModel.UiState(news = news)
}
