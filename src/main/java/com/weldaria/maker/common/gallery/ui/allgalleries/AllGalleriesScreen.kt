/*
 * Shows a gallery screen in one of two layouts, chosen by whether a preset is given. With a
 * preset, it starts a category load and renders a tabbed drawer whose UI state is read from the
 * view model's categoryStates under the key h_2.f returns. Without one, it renders a single tab of
 * paged galleries for the module's preset. Both paths share the view model, the column value from
 * ah_2.d and the click callback.
 */
package com.weldaria.maker.common.gallery.ui.allgalleries

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.AnalyticsTracker
import app.model.Gallery
import app.page.MetadataCollection
import app.page.Module
import app.page.Preset
import com.google.android.gms.internal.ads.ah_2
import com.google.android.gms.internal.ads.h_2
import pager.rememberCategoryTabsState

@Composable
internal fun AllGalleriesScreen(
    enabled: Boolean,
    telemetry: AnalyticsTracker,
    module: Module,
    preset: Preset?,
    metadataCollection: List<MetadataCollection>,
    model: AllGalleriesViewModel = hiltViewModel(),
    onGalleryClick: (gallery: Gallery) -> Unit
) {
    // Remembered so the pager position survives recomposition; only the drawer path uses it.
    val categoryTabsState = rememberCategoryTabsState()
    val context = LocalContext.current
    // Remembered once, so later listCardDesign changes in the module config are not applied here.
    val columnsSize by remember { mutableStateOf(ah_2.d(module.moduleConfig.listCardDesign)) }
    preset?.run {
        // Keyed on the preset, so categories load once while it stays the same, not on each
        // recomposition.
        LaunchedEffect(this@run) {
            model.loadTabsCategories(
                tabsConfig = this@run,
                context = context,
                forceFetch = hideAllTab ?: false
            )
        }
        AllGalleriesDrawer(
            telemetry = telemetry,
            tabsConfig = this,
            uiState = model.categoryStates[h_2.f(this)],
            viewModel = model,
            preset = module.preset,
            pagerState = categoryTabsState,
            galleryVariant = columnsSize,
            metadata = metadataCollection,
            onGalleryClick = onGalleryClick,
        )
    } ?: run {
        ShowGalleryTabContent(
            context = context,
            telemetry = telemetry,
            galleryState = remember(module.preset, metadataCollection) {
                model.getPagedGalleries(
                    preset = module.preset,
                    searchTerm = null,
                    metadata = metadataCollection
                )
            },
            viewModel = model,
            galleryVariant = columnsSize,
            onClick = onGalleryClick
        )
    }
}
