package com.weldaria.maker.common.gallery.ui.latestgalleries

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.internal.ads.ah_2
import com.google.android.gms.internal.ads.h_2
import app.model.Gallery
import app.page.Module
import app.page.PageRef
// The view model's use-case property getLatestGalleries hides the loader of the same name.
import com.weldaria.maker.common.gallery.ui.latestgalleries.getLatestGalleries as loadLatestGalleries

@Composable
fun LatestGalleriesScreen(
    enabled: Boolean = false,
    module: Module,
    model: LatestGalleriesViewModel = hiltViewModel(),
    onHeaderButtonClick: (PageRef) -> Unit,
    onGalleryClick: (Gallery) -> Unit,
) {
    val variant by mutableStateOf(ah_2.d(module.moduleConfig.listCardDesign))
    // Keyed on the preset, so the fetch runs when this enters composition and again when the
    // preset changes, not on recomposition.
    LaunchedEffect(module.preset) {
        model.loadLatestGalleries(module.preset)
    }
    // Reads the entry the loader writes for this preset.
    LatestGalleriesDrawer(
        model.galleries[h_2.f(module.preset)],
        variant,
        module.moduleHeaderModel,
        onHeaderButtonClick,
        onGalleryClick
    )
}
