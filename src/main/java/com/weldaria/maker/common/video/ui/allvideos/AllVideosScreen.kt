/*
 * Chooses how the video list is presented from the module's configuration, then shows one of two
 * layouts. When a preset is selected, a launched effect asks the view model to load that preset's
 * tab categories, and the drawer reads the matching entry from the view model's categoryStates.
 * Without a preset, a paged list for the module's own preset is requested and shown directly.
 * Distribution and both card designs are read once into remembered state and passed unchanged to
 * whichever layout is used.
 */
package com.weldaria.maker.common.video.ui.allvideos

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.AnalyticsTracker
import app.model.VideoItem
import app.page.MetadataCollection
import app.page.Module
import app.page.Preset
import app.videolist.AppDistribution
import com.google.android.gms.internal.ads.du0
import com.google.android.gms.internal.ads.h_2
import pager.rememberCategoryTabsState

@Composable
fun AllVideosScreen(
    telemetry: AnalyticsTracker,
    module: Module,
    selectedPreset: Preset?,
    model: AllVideosViewModel = hiltViewModel(),
    showVideoTabs: Boolean,
    metadataCollection: List<MetadataCollection>,
    onVideoClick: (VideoItem) -> Unit
) {
    val configuration = module.moduleConfig
    // Unknown or missing distribution keys fall back to A_DISTRIBUTION
    val distribution = remember {
        // Because remember has no keys, this is worked out once for the composition, so a later
        // change to module.moduleConfig is not picked up here; key matching is also
        // case-sensitive.
        mutableStateOf(
            configuration.distribution?.let { distribution ->
                AppDistribution.values().firstOrNull { it.key.equals(distribution, ignoreCase = false) }
            } ?: AppDistribution.A_DISTRIBUTION
        )
    }
    // Like distribution, both card designs are fixed at first composition and ignore later
    // configuration changes.
    val cardDesign =
        remember { mutableStateOf(du0.d(configuration.listCardDesign)) }
    val featuredCardDesign =
        remember { mutableStateOf(du0.d(configuration.featuredCardDesign)) }
    val pagerState = rememberCategoryTabsState()
    val context = LocalContext.current
    selectedPreset?.let { preset ->
        LaunchedEffect(key1 = preset) {
            // A null hideAllTab counts as false.
            val endsWithNextUpcomingTab = preset.hideAllTab ?: false
            model.loadTabsCategories(preset, context, endsWithNextUpcomingTab)
        }

        AllVideosDrawer(
            telemetry = telemetry,
            tabsConfig = preset,
            distribution = distribution.value,
            variantFeatured = featuredCardDesign.value,
            variantList = cardDesign.value,
            pagerState = pagerState,
            allVideosViewModel = model,
            preset = module.preset,
            uiState = model.categoryStates[h_2.f(preset)],
            showVideoTabs,
            metadataCollection,
            onVideoClick
        )
    } ?: run {
        // A new paged source is requested only when module.preset or metadataCollection changes;
        // the null second argument means no category is chosen.
        val videos = remember(module.preset, metadataCollection) {
            model.getPagedVideos(module.preset, null,
                metadataCollection)
        }
        ShowVideoTabContent(
            context, telemetry, videos,
            model,
            distribution.value, featuredCardDesign.value, cardDesign.value, onVideoClick
        )
    }
}
