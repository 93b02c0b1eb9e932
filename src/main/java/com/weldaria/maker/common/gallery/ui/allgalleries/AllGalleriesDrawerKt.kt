/*
 * Shows the galleries screen as either a swipeable pager of category tabs or one paged gallery
 * list, depending on the categories the view model loaded. AllGalleriesDrawer reads the ui state.
 * On success with a non-empty list it builds a pager state sized to the categories and hands off
 * to ShowTabs. On an empty list it shows one list with no category, and on failure an error view
 * whose button reloads the categories. ShowTabs drives its tab row and pager from one pager state,
 * reports the shown page to telemetry, and asks the view model for the galleries of each page's
 * category id.
 */
package com.weldaria.maker.common.gallery.ui.allgalleries

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.paging.PagingData
import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import app.components2.BoxWithPadding
import app.components2.ProgressBarFullScreen
import app.config.Screen
import app.gallery.ShowGalleriesPagedList
import app.model.Category
import app.model.Gallery
import app.page.MetadataCollection
import app.page.Preset
import app.result.Result
import pager.CategoryTabsState
import app.ui.error.ErrorView
import category.tabs.CategorizedTabRow
import com.weldaria.maker.common.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import listcard.ListCardVariant
import theme.LocalColorsOverrides
import theme.colors
import theme.colors.tabs.MakerTabsColor
import theme.spacings

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AllGalleriesDrawer(
    telemetry: AnalyticsTracker,
    tabsConfig: Preset,
    uiState: AllGalleriesViewModel.UiStateCategories?,
    viewModel: AllGalleriesViewModel,
    preset: Preset,
    pagerState: CategoryTabsState,
    galleryVariant: ListCardVariant,
    metadata: List<MetadataCollection>,
    onGalleryClick: (Gallery) -> Unit
) {
    val context = LocalContext.current

    // A null ui state draws nothing, not even the progress bar.
    uiState?.let { uiStateValue ->
        when (val categories = uiStateValue.categories) {
            is Result.Success -> {
                // A null value inside a success draws no content, but the loading flag below still
                // applies.
                categories.value?.let { categoriesList ->
                    if (categoriesList.isNotEmpty()) {
                        // The page count lambda reads the list size, so three categories give
                        // pages 0 to 2. The state is remembered, so the current page survives
                        // recomposition.
                        val newPagerState = rememberPagerState(pageCount = { categoriesList.size })

                        ShowTabs(
                            context, telemetry,
                            categoriesList,
                            galleryVariant,
                            viewModel,
                            preset,
                            pagerState,
                            newPagerState,
                            metadata,
                            onGalleryClick
                        )
                    } else {
                        // Keying remember on preset and metadata creates the flow once per pair,
                        // not on every recomposition, which would restart paging. The null
                        // argument stands for no category id.
                        ShowGalleryTabContent(
                            context,
                            telemetry,
                            remember(preset, metadata) { viewModel.getPagedGalleries(preset, null, metadata) },
                            viewModel,
                            galleryVariant,
                            onGalleryClick
                        )
                    }
                }
            }

            is Result.Failure -> {
                // A null hideAllTab becomes false, and that value is passed as the third argument.
                ErrorView(categories.error, onButtonClick = {
                    val isAllTabVisible = tabsConfig.hideAllTab ?: false
                    viewModel.loadTabsCategories(tabsConfig, context, isAllTabVisible)
                })
            }
        }

        // This is checked after the success or failure branch, so the progress bar is drawn
        // alongside whatever that branch produced.
        if (uiStateValue.loading) {
            ProgressBarFullScreen()
        }
    }
}

@Composable
fun ShowGalleryTabContent(
    context: Context,
    telemetry: AnalyticsTracker? = null,
    galleryState: Flow<PagingData<Gallery>>,
    viewModel: AllGalleriesViewModel,
    galleryVariant: ListCardVariant,
    onClick: (Gallery) -> Unit
) {
    // With null telemetry no event is sent. ShowTabs does not pass telemetry here, so its pages
    // are reported only by its own page-change tracking.
    telemetry?.let { telemetry ->
        LaunchedEffect(Unit) {
            // The route gets the localized "all" string as its first extra and an empty second
            // extra.
            val screen = ScreenRouteResolver(screen = Screen.GALLERIES_CATEGORYNAME)
                .resolve(extra1 = context.getString(R.string.all), extra2 = "")

            telemetry.trackEvent(screen, null)
        }
    }

    BoxWithPadding(
        modifier = Modifier
            .background(colors.backgrounds().primary())
            .padding(horizontal = spacings.horizontal)
    ) {
        ShowGalleriesPagedList(
            viewModel = viewModel,
            paginatedGallery = galleryState,
            galleryVariant = galleryVariant,
            onClick = onClick
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShowTabs(
    context: Context,
    telemetry: AnalyticsTracker,
    list: List<Category>,
    galleryVariant: ListCardVariant,
    viewModel: AllGalleriesViewModel,
    preset: Preset,
    pagerState: CategoryTabsState,
    newPagerState: PagerState,
    metadata: List<MetadataCollection>,
    onGalleryClick: (Gallery) -> Unit
) {
    // The scope is bound to this composable, so a tab-click scroll still running is cancelled when
    // ShowTabs leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Column(
        verticalArrangement = Arrangement.Top
    ) {
        val localColors = LocalColorsOverrides.current

        MakerTabsColor(localColors) {
            // Tabs scroll only with more than two categories: two tabs stay fixed, three scroll.
            CategorizedTabRow(
                pagerState = pagerState,
                newPagerState = newPagerState,
                isScrollable = list.size > 2,
                content = {
                    list.forEachIndexed { index, category ->
                        Tab(
                            selected = newPagerState.currentPage == index,
                            onClick = {
                                coroutineScope.launch {
                                    // scrollToPage jumps without animation. The tab selection
                                    // follows because selected reads currentPage.
                                    newPagerState.scrollToPage(index)
                                }
                            },
                            text = { Text(text = category.name) }
                        )
                    }
                }
            )
        }


        // Reports every page change to telemetry
        LaunchedEffect(newPagerState) {
            // snapshotFlow emits the current page at start and then only when it changes, so the
            // first tab is reported on entry. The lookup list[page] relies on the pager's page
            // count being the size of this list.
            snapshotFlow { newPagerState.currentPage }
                .collect { page ->
                    val screen = ScreenRouteResolver(screen = Screen.GALLERIES_CATEGORYNAME)
                        .resolve(extra1 = list[page].name, extra2 = "")

                    telemetry.trackEvent(screen, null)
                }
        }
        // Each page builds its own ShowGalleryTabContent with the category at that index.
        HorizontalPager(state = newPagerState) { page ->
            ShowGalleryTabContent(
                context = context,
                galleryState = remember(preset, list[page].id, metadata) {
                    // The remember key includes the category id, so each page keeps its own flow.
                    // Switching tabs does not reuse another category's paging data.
                    viewModel.getPagedGalleries(preset, list[page].id, metadata)
                },
                viewModel = viewModel,
                galleryVariant = galleryVariant,
                onClick = onGalleryClick
            )
        }
    }
}
