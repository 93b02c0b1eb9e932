/*
 * Renders the all-news screen from the categories state of AllNewsViewModel. A successful,
 * non-empty category list becomes a tab row above a horizontal pager, with one paged news list per
 * category. An empty list becomes a single list requested with a null category id. A failure shows
 * an error view whose retry reloads the tab categories. Whenever the state is loading, a
 * full-screen progress bar is drawn on top of whichever branch ran.
 */
package com.weldaria.maker.common.news.ui.allnews

import android.content.Context
import androidx.compose.foundation.background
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
import androidx.paging.PagingData
import com.weldaria.maker.common.R
import app.result.Result
import pager.CategoryTabsState
import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import app.config.Screen
import app.model.Category
import news.card.NewsListCardType
import kotlinx.coroutines.flow.Flow
import app.news.News
import app.components2.BoxWithPadding
import app.components2.ProgressBarFullScreen
import app.news2.ShowPagedList
import app.page.MetadataCollection
import app.page.Preset
import theme.LocalColorsOverrides
import theme.colors
import theme.spacings
import theme.overrides.provideOverrideColors
import category.tabs.CategorizedTabRow
import com.weldaria.maker.common.video.ui.allvideos.CategoryListContent
import app.ui.error.ErrorView
@Composable
fun AllNewsDrawer(
    telemetry: AnalyticsTracker,
    tabsConfig: Preset,
    categoryState: AllNewsViewModel.UiStateCategories?,
    viewModel: AllNewsViewModel,
    preset: Preset,
    pagerState: CategoryTabsState,
    featuredVariant: NewsListCardType,
    listVariant: NewsListCardType,
    showAll: Boolean,
    metadataCollection: List<MetadataCollection>,
    onClick: (news: News, selectedVideo: Boolean) -> Unit
) {
    val context = LocalContext.current

    // A null state renders nothing at all, not even the progress bar.
    categoryState?.let { state ->
        when (val result = state.categories) {
            is Result.Success -> {
                val categories = result.value
                // A null category list inside a success renders nothing from this branch, though
                // the loading check below still runs.
                categories?.let { cats ->
                    if (cats.isNotEmpty()) {
                        // The pager state is remembered here with a page count read from the
                        // current list, so the pager's page count follows the number of
                        // categories.
                        ShowTabs(
                            context,
                            telemetry,
                            cats,
                            viewModel,
                            preset,
                            pagerState,
                            featuredVariant,
                            listVariant,
                            showAll,
                            metadataCollection,
                            onClick,
                            rememberPagerState { cats.size },
                        )
                    } else {
                        // The flow is remembered and keyed on preset and metadataCollection, so
                        // recompositions reuse it and a new one is requested only when either key
                        // changes.
                        ShowNewsTabContent(
                            context,
                            telemetry,
                            viewModel,
                            remember(preset, metadataCollection) { viewModel.pagedNews(preset, null, metadataCollection) },
                            featuredVariant,
                            listVariant,
                            onClick
                        )
                    }
                }
            }

            is Result.Failure -> {
                ErrorView(error = result.error) {
                    // A null hideAllTab counts as false; the retry uses tabsConfig rather than
                    // preset.
                    val hideAll = tabsConfig.hideAllTab ?: false
                    viewModel.loadTabsCategories(tabsConfig, context, hideAll)
                }
            }
        }

        // This runs after the when block, so the progress bar overlays whatever the result branch
        // drew.
        state.takeIf { it.loading }?.apply {
            ProgressBarFullScreen()
        }
    }
}

@Composable
fun ShowNewsTabContent(
    context: Context,
    telemetry: AnalyticsTracker? = null,
    viewModel: AllNewsViewModel,
    newsState: Flow<PagingData<News>>,
    featuredVariant: NewsListCardType,
    listVariant: NewsListCardType,
    onClick: (news: News, selectedVideo: Boolean) -> Unit

) {
    // LaunchedEffect(Unit) sends the event once each time this content enters composition, not on
    // every recomposition.
    telemetry?.let {
        LaunchedEffect(Unit) {
            it.trackEvent(
                ScreenRouteResolver(Screen.NEWS_CATEGORYNAME)
                    .resolve(context.getString(R.string.all), ""),
                null
            )
        }
    }

    BoxWithPadding(
        modifier = Modifier
            .background(colors.screenBackground)
            .padding(horizontal = spacings.horizontalPadding)

    ) {
        ShowPagedList(
            viewModel,
            newsState,
            featuredVariant,
            listVariant,
            onClick
        )
    }
}

@Composable
fun ShowTabs(
    context: Context,
    telemetry: AnalyticsTracker,
    categories: List<Category>,
    viewModel: AllNewsViewModel,
    preset: Preset,
    tabsState: CategoryTabsState,
    featuredVariant: NewsListCardType,
    listVariant: NewsListCardType,
    showAll: Boolean,
    metadataCollection: List<MetadataCollection>,
    onClick: (news: News, selectedVideo: Boolean) -> Unit,
    pagerState: PagerState
) {
    // This scope is tied to ShowTabs and handed to the tab content for pager scrolling, and its
    // coroutines are cancelled when ShowTabs leaves composition.
    val pagerScope = rememberCoroutineScope()

    Column {
        provideOverrideColors(LocalColorsOverrides.current) {
            // Tabs scroll only with three or more categories; with one or two, isScrollable is
            // false.
            CategorizedTabRow(
                pagerState = tabsState,
                newPagerState = pagerState,
                isScrollable = categories.size > 2
            ) {
                // CategoryListContent returns a composable lambda, which is invoked straight away
                // inside the tab row.
                CategoryListContent(categories, pagerState, pagerScope)()
            }
        }

        // Tracks the category screen every time the current page changes
        LaunchedEffect(pagerState) {
            // snapshotFlow emits the current page when collection starts, so the first tab is
            // tracked on entry too. The page index is used directly on categories, which relies on
            // the pager having one page per category.
            snapshotFlow { pagerState.currentPage }
                .collect { current ->
                    telemetry.trackEvent(
                        ScreenRouteResolver(Screen.NEWS_CATEGORYNAME)
                            .resolve(categories[current].name, ""),
                        null
                    )
                }
        }

        HorizontalPager(state = pagerState) { page ->
            val newsState = remember(preset, categories[page].id, metadataCollection) {
                // Because the category id is a key, each page keeps its own flow. If a different
                // category lands at the same index, for example at page 2, a new flow is
                // requested.
                viewModel.pagedNews(preset, categories[page].id, metadataCollection)
            }

            // The tracker is null so that pages don't send a second event on top of the
            // page-change tracking above.
            ShowNewsTabContent(
                context,
                null,
                viewModel,
                newsState,
                featuredVariant,
                listVariant,
                onClick
            )

        }
    }
}
