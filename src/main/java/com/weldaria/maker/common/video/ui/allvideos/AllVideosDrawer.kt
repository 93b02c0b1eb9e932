/*
 * Draws the all-videos screen from a categories result. A failure shows an error view whose button
 * reloads the categories. An empty success list shows one paged list for the whole preset, and a
 * non-empty list shows a tab row above a horizontal pager with one paged list per category. Paging
 * flows come from the view model and are remembered per preset, category and metadata, so
 * recomposition reuses them. Screen views are tracked each time the selected category changes, or
 * once for the list without categories.
 */
package com.weldaria.maker.common.video.ui.allvideos

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import com.weldaria.maker.common.R
import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import app.config.Screen
import app.components2.BoxWithPadding
import app.allvideos.ui.ShowVideosPagedList
import app.model.Category
import app.model.VideoItem
import app.page.MetadataCollection
import app.page.Preset
import app.result.Result
import app.ui.error.ErrorView
import app.videolist.AppDistribution
import app.videolist.CardKeyGroup
import pager.CategoryTabsState
import category.tabs.CategorizedTabRow
import kotlinx.coroutines.flow.Flow
import theme.LocalColorsOverrides
import theme.colors
import theme.spacings
import theme.colors.tabs.MakerTabsColor

/**
 * Chooses what to draw from uiState. The retry action reloads with tabsConfig, while the video
 * lists are built from preset.
 */
@Composable
fun AllVideosDrawer(
    telemetry: AnalyticsTracker,
    tabsConfig: Preset,
    distribution: AppDistribution,
    variantFeatured: CardKeyGroup,
    variantList: CardKeyGroup,
    pagerState: CategoryTabsState,
    allVideosViewModel: AllVideosViewModel,
    preset: Preset,
    uiState: AllVideosViewModel.UiStateCategories?,
    isEnabled: Boolean,
    metadataCollection: List<MetadataCollection>,
    onVideoClick: (VideoItem) -> Unit
) {
    val context = LocalContext.current

    // A null uiState or a null categories result falls through to the null branch.
    when (val state = uiState?.categories) {
        is Result.Failure -> ErrorView(
            error = state.error,
            onButtonClick = {
                allVideosViewModel.loadTabsCategories(
                    preset = tabsConfig,
                    context = context,
                    onDemand = tabsConfig.hideAllTab ?: false
                )
            }
        )

        is Result.Success -> {
            // A successful result with a null value draws nothing.
            state.value?.also { categories ->
                if (categories.isNotEmpty()) {
                    // The page count lambda reads the category list's size, so three categories
                    // give pages 0 to 2, and list[page] below stays in range.
                    val newPagerState = rememberPagerState(
                        pageCount = { categories.size }
                    )
                    ShowCategories(
                        context = context,
                        telemetry = telemetry,
                        list = categories,
                        pagerState = pagerState,
                        distribution = distribution,
                        variantFeatured = variantFeatured,
                        variantList = variantList,
                        viewModel = allVideosViewModel,
                        preset = preset,
                        newPagerState = newPagerState,
                        metadataCollection = metadataCollection,
                        onVideoClick = onVideoClick
                    )
                } else {
                    // A null category id asks the view model for videos across the whole preset.
                    // The flow is rebuilt only when preset or metadataCollection change.
                    val pager = remember(preset, metadataCollection) {
                        allVideosViewModel.getPagedVideos(preset, null, metadataCollection)
                    }
                    ShowVideoTabContent(
                        context,
                        telemetry = telemetry,
                        viewModel = allVideosViewModel,
                        videosState = pager,
                        distribution = distribution,
                        variantFeatured = variantFeatured,
                        variantList = variantList,
                        onClick = onVideoClick
                    )
                }
            }
        }

        // Draws nothing while categories are not yet available.
        null -> Unit
    }
}

/**
 * Shows a tab row and a pager over the same PagerState, and reports a screen view for each newly
 * selected category.
 */
@Composable
fun ShowCategories(
    context: Context,
    telemetry: AnalyticsTracker,
    list: List<Category>,
    pagerState: CategoryTabsState,
    distribution: AppDistribution,
    variantFeatured: CardKeyGroup,
    variantList: CardKeyGroup,
    viewModel: AllVideosViewModel,
    preset: Preset,
    metadataCollection: List<MetadataCollection>,
    onVideoClick: (VideoItem) -> Unit,
    newPagerState: PagerState
) {
    val scope = rememberCoroutineScope()

    Column(verticalArrangement = Arrangement.Top) {
        // Tabs for switching categories
        MakerTabsColor(LocalColorsOverrides.current) {
            // The caller's CategoryTabsState and the local PagerState are both handed to the tab
            // row. Tabs scroll only with three or more categories, so one or two tabs stay fixed.
            CategorizedTabRow(
                pagerState,
                newPagerState,
                isScrollable = list.size > 2
            ) {
                // CategoryListContent returns a composable function that is invoked at once, with
                // the remembered scope for pager work started from the tabs.
                CategoryListContent(
                    pagerState = newPagerState,
                    categories = list,
                    scope = scope
                )()
            }
        }

        // Track a screen view each time the selected page changes
        LaunchedEffect(newPagerState) {
            // snapshotFlow emits the initial page first and then each distinct change. The first
            // shown category is therefore tracked as well, without repeats for the same page.
            snapshotFlow { newPagerState.currentPage }.collect { page ->
                val category = list[page].name

                // The category name is resolved with an empty second argument into the route sent
                // as the screen event.
                val screenFlowItem = ScreenRouteResolver(Screen.VIDEOS_CATEGORY)
                    .resolve(category, "")

                telemetry.trackEvent(screenFlowItem, null)
            }
        }

        // Content that changes based on the selected tab
        HorizontalPager(
            state = newPagerState
        ) { index ->
            val category = list[index]
            // Keyed by category id, so each page keeps its own paging flow across recompositions
            // while it stays composed.
            val pager = remember(preset, category.id, metadataCollection) {
                viewModel.getPagedVideos(preset, category.id, metadataCollection)
            }
            // No telemetry is passed here, so per-category views come only from the page-change
            // collector above and not from the "all" event in ShowVideoTabContent.
            ShowVideoTabContent(
                context,
                viewModel = viewModel,
                videosState = pager,
                distribution = distribution,
                variantFeatured = variantFeatured,
                variantList = variantList,
                onClick = onVideoClick
            )
        }
    }
}

/**
 * Wraps a paged video list in a themed, padded box. When telemetry is given, it also reports one
 * screen view under the localized "all" name.
 */
@Composable
fun ShowVideoTabContent(
    context: Context,
    telemetry: AnalyticsTracker? = null,
    videosState: Flow<PagingData<VideoItem>>,
    viewModel: AllVideosViewModel,
    distribution: AppDistribution,
    variantFeatured: CardKeyGroup,
    variantList: CardKeyGroup,
    onClick: (VideoItem) -> Unit
) {
    // The event is sent only when a tracker is supplied. LaunchedEffect(Unit) runs once each time
    // this content enters composition.
    telemetry?.let {
        LaunchedEffect(Unit) {
            // The localized "all" string is used as the category name for the route.
            val category = context.getString(R.string.all)

            val screenFlowItem = ScreenRouteResolver(Screen.VIDEOS_CATEGORY)
                .resolve(category, "")

            telemetry.trackEvent(screenFlowItem, null)
        }
    }

    // Horizontal padding comes from the theme spacings, and vertical padding is zero.
    val boxModifier = Modifier
        .background(colors.screenBackground)
        .padding(horizontal = spacings.horizontalPadding, vertical = 0.dp)

    BoxWithPadding(modifier = boxModifier) {
        ShowVideosPagedList(
            viewModel = viewModel,
            paginatedNews = videosState,
            distribution = distribution,
            variantFeatured,
            variantList,
            onClick = onClick
        )
    }
}
