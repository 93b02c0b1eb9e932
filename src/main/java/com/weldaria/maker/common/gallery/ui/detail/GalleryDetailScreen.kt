/*
 * Shows one gallery's details either as a default list or as a carousel, depending on a screen
 * state kept locally with remember. Clicking an image in the default list stores its position and
 * switches the state to LoadingState, which renders the carousel opened at that position. The
 * carousel's back callback switches the state back to LoadedState. Both views read the loading
 * flag and the gallery from the view model's uiState and pass them, with telemetry and callbacks,
 * to drawer composables.
 */
package com.weldaria.maker.common.gallery.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.AnalyticsTracker
import app.lazylist.GalleryCarrouselDetailDrawer
import app.lazylist.GalleryDefaultDetailDrawer
import app.model.Image

@Composable
fun GalleryDetailScreen(
    telemetry: AnalyticsTracker,
    galleryDetailViewModel: GalleryDetailViewModel = hiltViewModel(),
    onBackPress: () -> Unit,
    onLoginClick: () -> Unit
) {
    // Starting as LoadedState makes the first composition show the default list. remember keeps
    // the value across recompositions only.
    val screenState = remember {
        mutableStateOf<GalleryDetailState>(GalleryDetailState.LoadedState())
    }
    // Holds the index of the last clicked image and starts at 0. The carousel reads it only after
    // a click has set it.
    val selectedPosition = remember {
        mutableStateOf(0)
    }

    // Only the state's type is checked: LoadingState shows the carousel, LoadedState the default
    // list.
    when (screenState.value) {
        is GalleryDetailState.LoadingState -> ShowCarrouselDetail(telemetry, galleryDetailViewModel, selectedPosition.value, onLoginClick) { position ->
            screenState.value = GalleryDetailState.LoadedState()
        }
        is GalleryDetailState.LoadedState -> ShowDefaultDetail(telemetry, galleryDetailViewModel, onBackPress, onLoginClick) { _, position ->
            selectedPosition.value = position
            // For example, tapping the image at index 3 stores 3, and the next composition renders
            // the carousel with initialPosition 3.
            screenState.value = GalleryDetailState.LoadingState()
        }
    }
}

@Composable
fun ShowCarrouselDetail(
    telemetry: AnalyticsTracker,
    galleryDetailViewModel: GalleryDetailViewModel,
    initialPosition: Int,
    onLoginClick: () -> Unit,
    onBackPress: (Int) -> Unit
) {
    // The loading flag and the gallery are read during composition, so changes to uiState reach
    // the drawer on recomposition.
    val state = galleryDetailViewModel.uiState
    val isGalleryLoading = state.value.loading
    val gallery = state.value.gallery
    GalleryCarrouselDetailDrawer(telemetry, galleryDetailViewModel, isGalleryLoading, gallery, initialPosition, onBackPress, onLoginClick)
}

/**
 * Unlike the carousel, whose back callback receives an Int, this view passes onBackPress through
 * unchanged.
 */
@Composable
fun ShowDefaultDetail(
    telemetry: AnalyticsTracker,
    galleryDetailViewModel: GalleryDetailViewModel,
    onBackPress: () -> Unit,
    onLoginClick: () -> Unit,
    onImageClick: (Image, Int) -> Unit,
) {
    val state = galleryDetailViewModel.uiState
    val isGalleryLoading = state.value.loading
    val gallery = state.value.gallery
    GalleryDefaultDetailDrawer(telemetry, galleryDetailViewModel, isGalleryLoading, gallery, onBackPress, onLoginClick, onImageClick)
}
