/*
 * Renders a paged list of galleries in one of three ways: a screen-high loader while the view
 * model's loading flag is set, an empty message when paging ends with no items, or a spaced,
 * centered lazy list otherwise. The list and the loading flag work together. Composing the first
 * item, or reaching the empty end, sets the flag to false, so the loader is dropped on the next
 * recomposition.
 */
package app.gallery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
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
import app.model.Gallery
import app.ui.error.EmptyView
import com.weldaria.maker.common.R
import com.weldaria.maker.common.gallery.ui.allgalleries.AllGalleriesViewModel
import gallery.ui.variants.GalleryItem
import listcard.sizes.ListCardSizes
import kotlinx.coroutines.flow.Flow
import listcard.ListCardVariant
import theme.getSpacings

@Composable
fun ShowGalleriesPagedList(
    viewModel: AllGalleriesViewModel,
    paginatedGallery: Flow<PagingData<Gallery>>,
    galleryVariant: ListCardVariant,
    onClick: (Gallery) -> Unit
) {
    // The loader column is emitted in addition to the content below, not instead of it, so both
    // can appear until the flag clears.
    if(viewModel.loading.value)
        Column(
            modifier = Modifier.height(
                LocalConfiguration.current.screenHeightDp.dp
            ), verticalArrangement = Arrangement.Top
        ) {
            ProgressBarModule() //For showing a blocking loader
        }

    //  Paging Logic
    val galleries = paginatedGallery.collectAsLazyPagingItems()
    // Both conditions are needed because a count of zero alone also holds before the first page
    // arrives; only zero items with append reported as finished counts as a truly empty result.
    if(galleries.itemCount==0 && galleries.loadState.append.endOfPaginationReached){
        if(viewModel.loading.value)
            viewModel.loading.value = false
        EmptyView( stringResource(id = R.string.no_results_available))
        // Returning here skips the list entirely, so no LazyColumn is composed for an empty
        // result.
        return
    }

    Column(
        modifier = Modifier.height(
            LocalConfiguration.current.screenHeightDp.dp
        ),
        verticalArrangement = Arrangement.Top
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(getSpacings().spacing),
            horizontalAlignment = Alignment.CenterHorizontally,
            contentPadding = PaddingValues(vertical = getSpacings().spacing)
        ) {

            // Each composed row clears the loading flag; for example, with 20 loaded items the
            // first visible row switches it off and the rest find it already false.
            items(galleries.itemCount) { index ->
                if(viewModel.loading.value)
                    viewModel.loading.value = false
                GalleryItem(
                    gallery = galleries[index]!!,
                    galleryVariant = galleryVariant,
                    modifier = Modifier
                        .fillMaxWidth(),
                    width = ListCardSizes.imageWidth(galleryVariant),
                    height = ListCardSizes.imageHeight(galleryVariant),
                    wrapHeight = true,
                    onClick = onClick
                )

            }

            // Load states are checked, but no extra item is shown for them
            if (galleries.loadState.refresh is LoadState.Loading || galleries.loadState.append is LoadState.Loading) {
            } else if (galleries.loadState.append is LoadState.Error) {
            }
        }
    }
}
