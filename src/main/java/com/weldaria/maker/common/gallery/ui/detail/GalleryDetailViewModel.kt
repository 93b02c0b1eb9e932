/*
 * Loads one gallery's detail on creation, using the galleryId navigation argument, and exposes it
 * as Compose state. Each load first publishes a loading state, then replaces it with the use
 * case's result.
 */
package com.weldaria.maker.common.gallery.ui.detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.AppSession
import app.model.Gallery
import app.repositories.ErrorResult
import gallery.usecase.GetGalleryDetail
import kotlinx.coroutines.launch
import app.result.Result
import app.result.Result.Success

class GalleryDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val session: AppSession,
    private val getGalleryDetail: GetGalleryDetail
) : ViewModel() {
    /**
     * A missing argument gives an empty id, which is still passed to the use case.
     */
    val galleryId: String = savedStateHandle.get<String>("galleryId") ?: ""
    val uiState = mutableStateOf(UiStateGallery())

    init {
        loadGalleryDetail()
    }

    fun loadGalleryDetail() {
        viewModelScope.launch {
            // The loading state takes the default gallery, so any earlier result is replaced by
            // Success(null) until the new one arrives.
            uiState.value = UiStateGallery(loading = true)
            val gallery = getGalleryDetail.invoke(galleryId)
            uiState.value = UiStateGallery(gallery = gallery, loading = false)
        }
    }

    data class UiStateGallery(
        val loading: Boolean = false,
        val gallery: Result<ErrorResult, Gallery> = Success(null)
    )
}
