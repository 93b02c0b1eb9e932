package com.weldaria.maker.common.news.ui.detail

import app.news.News

suspend fun NewsDetailViewModel.loadNextNews(newsItem: News) {
    nextNewsState.value = NewsDetailViewModel.UiState(loading = true)
    // The next item is looked up by the current item's filterDate.
    val nextNews = getNextNews(newsItem.filterDate)

    nextNewsState.value = NewsDetailViewModel.UiState(
        news = nextNews,
    )
}
