package com.weldaria.maker.common.gallery.ui.latestgalleries

import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.h_2
import kotlinx.coroutines.launch
import app.page.Preset

// Marks the preset as loading, then stores the fetched result under the same key.
fun LatestGalleriesViewModel.getLatestGalleries(preset: Preset) {
    viewModelScope.launch {
        galleries[h_2.f(preset)] = LatestGalleriesViewModel.UiState(loading = true)
        // Overwrites the loading entry with a new UiState carrying only the result.
        galleries[h_2.f(preset)] = LatestGalleriesViewModel.UiState(galleries = this@getLatestGalleries.getLatestGalleries.invoke(preset))
    }
}
