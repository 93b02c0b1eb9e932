/*
 * Loads the news next to the given item's filterDate into relatedState, showing a loading state
 * first; the result is stored without checking it.
 */
package com.weldaria.maker.common.news.ui.detail

import app.news.News

suspend fun NewsDetailViewModel.loadNextNews(newsItem: News) {
    relatedState.value = NewsDetailViewModel.UiState(loading = true)
    val nextNews = getNextNews(newsItem.filterDate)

    relatedState.value = NewsDetailViewModel.UiState(
        news = nextNews,
    )
}
