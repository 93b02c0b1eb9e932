/*
 * Renders a paged news feed in Compose. It collects the paging flow into lazy items and shows an
 * empty message once paging has ended with no items. Otherwise it lays the items out in a lazy
 * column, where the first item uses the featured card and the rest use the list card. The view
 * model's loading flag is shared state: a progress bar shows while it is true, and this composable
 * clears it once the empty view or any list item is composed.
 */
package app.news2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.magazine.categoryselector.withScreenHeight
import app.components2.ProgressBarModule
import app.news.News
import app.news.highlighted.NewsHighlightedItem
import app.news.list.NewsListItem
import app.ui.error.EmptyView
import com.weldaria.maker.common.R
import com.weldaria.maker.common.news.ui.allnews.AllNewsViewModel
import kotlinx.coroutines.flow.Flow
import news.card.NewsListCardType
import theme.LocalColorsOverrides
import theme.colors.news.MakerHighLightItemColor
import theme.colors.news.ModuleModel
import theme.spacings

@Composable
fun ShowPagedList(
    viewModel: AllNewsViewModel,
    paginatedNews: Flow<PagingData<News>>,
    featuredVariant: NewsListCardType,
    listVariant: NewsListCardType,
    onClick: (News, Boolean) -> Unit
) {
    // The progress bar is drawn alongside the content below, not instead of it, so both can appear
    // until the flag is cleared.
    if (viewModel.loading.value) {
        Column(
            modifier = Modifier.withScreenHeight(LocalConfiguration.current.screenHeightDp, Modifier),
            verticalArrangement = Arrangement.Top,
        ) {
            ProgressBarModule()
        }
    }
    // The empty check needs both conditions because itemCount is also 0 before the first page
    // arrives, so the empty view waits until append reports end of pagination.
    val lazyPagingList = paginatedNews.collectAsLazyPagingItems()
    // Check if the list is empty
    if (lazyPagingList.itemCount == 0 && lazyPagingList.loadState.append.endOfPaginationReached) {
        // Display the "No results available" message when the list is empty
        if (viewModel.loading.value) {
            // Writing the state during composition triggers a recomposition that skips the
            // progress bar, and the guard avoids a write when the flag is already false.
            viewModel.loading.value = false
        }
        EmptyView(stringResource(id = R.string.no_results_available))
    }

    // Render the Content
    else {
        Column(
            modifier = Modifier.withScreenHeight(LocalConfiguration.current.screenHeightDp, Modifier),
            verticalArrangement = Arrangement.Top,
        ) {

            LazyColumn(
                contentPadding = PaddingValues(vertical = spacings.itemSpacing),
                verticalArrangement = Arrangement.spacedBy(spacings.itemSpacing)
            ) {
                // Item lambdas run only for rows actually composed, so the loading flag is cleared
                // once the first visible row renders.
                items(lazyPagingList.itemCount) { index ->
                    if (viewModel.loading.value) {
                        viewModel.loading.value = false
                    }
                    // With 5 items, index 0 gets the featured card inside the LISTNEWS colour
                    // override, and indices 1 to 4 get plain list cards.
                    if (index == 0) {
                        MakerHighLightItemColor(
                            LocalColorsOverrides.current,
                            ModuleModel.LISTNEWS
                        ) {
                            // Reading through the lazy items' get also reports the accessed
                            // position to the pager, which drives loading of further pages as the
                            // user scrolls.
                            val news = lazyPagingList[index]!!
                            NewsHighlightedItem(
                                news = news,
                                cardType = featuredVariant,
                                onClick = remember(onClick) { ListNewsClick(onClick) }
                            )
                        }
                    } else {
                        val news = lazyPagingList[index]!!
                        // List rows always pass false as the second click argument, while the
                        // featured row's clicks go through ListNewsClick instead.
                        NewsListItem(
                            news = news,
                            newsVariant = listVariant,
                            onClick = { newsListItem -> onClick(newsListItem, false) }
                        )
                    }
                }
            }
        }
    }
}
