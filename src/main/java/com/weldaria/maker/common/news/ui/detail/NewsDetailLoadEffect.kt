/*
 * Starts loading the next news after an article in the view model's scope, returning immediately.
 */
package com.weldaria.maker.common.news.ui.detail

import androidx.lifecycle.viewModelScope
import app.news.News
import kotlinx.coroutines.launch

internal fun load(news: News, viewModel: NewsDetailViewModel) {
    viewModel.viewModelScope.launch { viewModel.loadNextNews(news) }
}
