/*
 * Renders a paged list of video items, collecting a flow of paging data and choosing a card style
 * for each item from the distribution setting. A loading flag on the view model drives a
 * full-screen progress indicator. This composable clears that flag itself once paging reports no
 * results or the first item composes. When paging has ended with zero items, an empty-state
 * message replaces the list. Clicks on any card go to the caller's onClick with the tapped item.
 */
package app.allvideos.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.components2.ProgressBarModule
import app.model.VideoItem
import app.ui.error.EmptyView
import app.video.showVideoItem
import app.video.ui.VideoRegular
import app.videolist.AppDistribution
import app.videolist.CardKeyGroup
import com.weldaria.maker.common.R
import com.weldaria.maker.common.video.ui.allvideos.AllVideosViewModel
import kotlinx.coroutines.flow.Flow
import theme.LocalColorsOverrides
import ui.theme.colors.MakerHighLightVideoItemColor
import ui.theme.colors.VideoSectionType
import ui.theme.colors.provideRegularVideosColor

@Composable
internal fun ShowVideosPagedList(
    viewModel: AllVideosViewModel,
    paginatedNews: Flow<PagingData<VideoItem>>,
    distribution: AppDistribution,
    variantFeatured: CardKeyGroup,
    variantList: CardKeyGroup,
    onClick: (VideoItem) -> Unit,
){
    // The progress indicator is drawn alongside the list below, not instead of it, so while
    // loading is true both sit in screen-height columns.
    if (viewModel.loading.value) {
        Column(
            modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            ProgressBarModule()
        }
    }
    // Collecting here ties the paging subscription to this composition; itemCount and loadState
    // change as pages arrive and cause recomposition.
    val lazyPagingItems = paginatedNews.collectAsLazyPagingItems()
    // Both checks are needed: zero items is also true before the first page loads, so the empty
    // view appears only once appending has reached the end.
    if (lazyPagingItems.itemCount == 0 && lazyPagingItems.loadState.append.endOfPaginationReached) {
        if (viewModel.loading.value) {
            // The flag is cleared here because with no results no item lambda runs to remove the
            // spinner.
            viewModel.loading.value = false
        }
        EmptyView(stringResource(R.string.no_results_available))
    } else {
        Column(
            modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            LazyColumn(
                contentPadding = PaddingValues(vertical = theme.spacings.medium),
                verticalArrangement = Arrangement.spacedBy(theme.spacings.medium)
            ) {
                // One slot per loaded item; reading lazyPagingItems[index] also lets the pager
                // know which position is shown, so later pages load as the user scrolls.
                items(lazyPagingItems.itemCount){ index: Int ->
                    if (viewModel.loading.value){
                        // The first item to compose ends the loading state, so the spinner goes
                        // away once real content is on screen.
                        viewModel.loading.value = false
                    }
                    // With A_DISTRIBUTION, indices 0, 4 and 8 use the featured variant and the
                    // rest use the list variant; index 5 gives 5 % 4 = 1, a regular card.
                    if (distribution == AppDistribution.A_DISTRIBUTION){
                        // every fourth item is shown as a featured card
                        if (index % 4 == 0){
                            MakerHighLightVideoItemColor(LocalColorsOverrides.current, moduleVideoSection = VideoSectionType.LISTVIDEOS) {
                                showVideoItem(
                                    video = lazyPagingItems[index]!!,
                                    videoVariant = variantFeatured,
                                    true,
                                    onVideoClick = {
                                        onClick(it)
                                    }
                                )
                            }
                        }else{
                            provideRegularVideosColor(LocalColorsOverrides.current, config = VideoSectionType.LISTVIDEOS) {
                               VideoRegular(
                                   video = lazyPagingItems[index]!!,
                                   videosVariant = variantList,
                                   onClick = {
                                       onClick(it)
                                   }
                               ) 
                            }
                        }
                    }else if (distribution == AppDistribution.B_DISTRIBUTION){
                        // With B_DISTRIBUTION every item uses the featured variant; any other
                        // distribution value composes nothing for the item.
                        MakerHighLightVideoItemColor(LocalColorsOverrides.current, moduleVideoSection = VideoSectionType.LISTVIDEOS) {
                            showVideoItem(
                                video = lazyPagingItems[index]!!,
                                videoVariant = variantFeatured,
                                true,
                                onVideoClick = {
                                    onClick(it)
                                }
                            )
                        }
                    }
                }
                // The load state is read after the items are declared; the branches match refresh
                // loading, then append loading, then append error, and none of them adds a footer
                // item.
                val loadState = lazyPagingItems.loadState
                when {
                    loadState.refresh is LoadState.Loading -> {
                    }

                    loadState.append is LoadState.Loading -> {

                    }

                    loadState.append is LoadState.Error -> {
                    }
                }
            }
        }
    }
}
