/*
 * Shows the all-news screen in one of two modes, chosen by whether moreNavOptions is present. With
 * options, it starts category loading in the view model and shows AllNewsDrawer, reading that
 * tab's category state from the view model's categoryStates. Without them, it asks the view model
 * for a paged news source and passes it to ShowNewsTabContent. Both modes share the two card
 * designs, which are built from the module's config.
 */
package com.weldaria.maker.common.news.ui.allnews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.AnalyticsTracker
import app.news.News
import app.page.MetadataCollection
import app.page.Module
import app.page.Preset
import pager.rememberCategoryTabsState
import com.google.android.gms.internal.ads.d9_2
import com.google.android.gms.internal.ads.h_2

@Composable
fun AllNewsScreen(
    telemetry: AnalyticsTracker,
    module: Module,
    model: AllNewsViewModel = hiltViewModel(),
    moreNavOptions: Preset?,
    showLegend: Boolean,
    metadataCollection: List<MetadataCollection>,
    onClick: (News, Boolean) -> Unit,
) {
    val modulePreset = module.moduleConfig
    // The designs are remembered without keys, so they keep their first values for as long as this
    // composable stays in the composition, even if module changes.
    val cardDesign = remember {
        mutableStateOf(
            d9_2.m(modulePreset.cardDesign)
        )
    }
    val listCardDesign = remember {
        mutableStateOf(
            d9_2.m(modulePreset.listCardDesign)
        )
    }
    val context = LocalContext.current

    moreNavOptions?.let {
        // Keyed on moreNavOptions, so categories load again when it changes. A null hideAllTab
        // counts as false.
        LaunchedEffect(key1 = it) { model.loadTabsCategories(it, context, it.hideAllTab ?: false) }

        AllNewsDrawer(
            telemetry = telemetry,
            tabsConfig = it,
            categoryState = model.categoryStates[h_2.f(it)],
            viewModel = model,
            preset = module.preset,
            metadataCollection = metadataCollection,
            onClick = onClick,
            pagerState = rememberCategoryTabsState(),
            showAll = showLegend,
            featuredVariant = cardDesign.value,
            listVariant = listCardDesign.value
        )
    }

    // This block runs only when the let above does not, so exactly one of the drawer or the plain
    // tab content is shown.
    if (moreNavOptions == null) {
        // Keyed on model, preset and metadata, so the paged source is rebuilt only when one of
        // them changes and not on every recomposition. The slug is passed as null here.
        val pagedNews = remember(model, module.preset, metadataCollection) {
            model.pagedNews(preset = module.preset, slug = null, metadata = metadataCollection)
        }
        ShowNewsTabContent(
            context = context,
            telemetry = telemetry,
            viewModel = model,
            newsState = pagedNews,
            featuredVariant = cardDesign.value,
            listVariant = listCardDesign.value,
            onClick = onClick
        )
    }
}
