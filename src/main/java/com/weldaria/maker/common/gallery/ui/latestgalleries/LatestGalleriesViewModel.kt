/*
 * Holds the latest-galleries UI state per String key in a Compose snapshot map, so composables
 * reading an entry recompose when it is replaced.
 */
package com.weldaria.maker.common.gallery.ui.latestgalleries

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import app.model.Gallery
import app.repositories.ErrorResult
import app.result.Result
import gallery.usecase.GetLatestGalleries

class LatestGalleriesViewModel(
    val getLatestGalleries: GetLatestGalleries
) : ViewModel() {

    val galleries = mutableStateMapOf<String, UiState>()

    /**
     * Defaults to not loading and Success(null).
     */
    data class UiState(
        val loading: Boolean = false,
        val galleries: Result<ErrorResult, List<Gallery>> = Result.Success(null)
    )
}
