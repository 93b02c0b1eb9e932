/*
 * Bundles use cases for the latest news, videos and galleries and for custom collection slider
 * CTAs with a Compose-observable map of slider UI states keyed by string, and loads nothing
 * itself.
 */
package com.weldaria.maker.ui.slider.ui

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import collections.CustomCollectionCtaSliderUseCase
import gallery.usecase.GetLatestGalleries
import news.usecase.GetLatestNews
import app.slider.ui.SliderItemsUiState
import app.video.usecase.GetLatestVideosUseCase

class SliderViewModel(
    val latestNews: GetLatestNews,
    val latestVideos: GetLatestVideosUseCase,
    val latestGalleries: GetLatestGalleries,
    val customCollectionCtaSlider: CustomCollectionCtaSliderUseCase,
) : ViewModel() {
    val sliderStates = mutableStateMapOf<String, SliderItemsUiState>()
}
