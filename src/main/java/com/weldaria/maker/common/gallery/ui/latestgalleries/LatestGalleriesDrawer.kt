/*
 * Renders a module header whose body reflects one gallery-loading state. LatestGalleriesDrawer
 * reads the optional UiState, passes a successful, non-null gallery list to ShowGalleries, drops
 * the header divider on failure and adds a progress bar while loading. ShowGalleries then picks a
 * layout by list size.
 */
package com.weldaria.maker.common.gallery.ui.latestgalleries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import listcard.sizes.ListCardSizes

import app.components2.ProgressBarModule
import app.ui.header.ModuleHeaderFooter
import listcard.ListCardVariant

import app.model.Gallery

import app.page.ModuleHeaderModel
import app.page.PageRef

import app.result.Result

import theme.getSpacings

import gallery.ui.variants.GalleryItem

@Composable
fun LatestGalleriesDrawer(
    uiState: LatestGalleriesViewModel.UiState?,
    galleryVariant: ListCardVariant,
    moduleHeaderModel: ModuleHeaderModel,
    headerButtonClick: (PageRef) -> Unit,
    onGalleryClick: (Gallery) -> Unit
) {
    // The header is hidden once loading the galleries has failed.
    var headerVisible by remember { mutableStateOf(true) }
    Column(verticalArrangement = Arrangement.Top) {
        // headerVisible only ever goes from true to false; being remembered, it stays false while
        // this stays in composition, even if a later state succeeds.
        ModuleHeaderFooter(
            moduleHeaderModel = moduleHeaderModel,
            buttonAction = headerButtonClick,
            hasDivider = headerVisible,
            content = {
                uiState?.let { state ->
                    when (val galleries = state.galleries) {
                        is Result.Success -> galleries.value?.let { items ->
                            Column(verticalArrangement = Arrangement.Top) {
                                // Keyed on onGalleryClick, so ShowGalleries gets the same wrapper
                                // lambda across recompositions until the caller passes a different
                                // callback.
                                val onItemClick = remember(onGalleryClick) {
                                    { gallery: Gallery -> onGalleryClick(gallery) }
                                }
                                // A null uiState, or a Success holding null, leaves the header
                                // body empty.
                                ShowGalleries(items, galleryVariant, onItemClick)
                            }
                        }
                        is Result.Failure -> headerVisible = false
                    }
                    // Checked apart from the result, so while loading the bar appears below any
                    // galleries, not instead of them.
                    if (state.loading) ProgressBarModule()
                }
            }
        )
    }
}

@Composable
fun ShowGalleries(
    galleriesList: List<Gallery>,
    galleryVariant: ListCardVariant,
    onGalleryClick: ((Gallery) -> Unit)?
) {
    // Exactly one gallery takes the fixed Row; zero, two or more go to the LazyRow, so an empty
    // list gives an empty row.
    if (galleriesList.size == 1) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = getSpacings().itemSpacing),
            horizontalArrangement = Arrangement.spacedBy(getSpacings().itemSpacing)
        ) {
            // Only this single card gets explicit sizes for the variant and wrapHeight = false;
            // LazyRow cards leave these to GalleryItem.
            GalleryItem(
                gallery = galleriesList[0],
                galleryVariant = galleryVariant,
                modifier = Modifier.fillMaxWidth(),
                height = ListCardSizes.imageHeight(galleryVariant),
                width = ListCardSizes.imageWidth(galleryVariant),
                wrapHeight = false,
                onClick = onGalleryClick
            )
        }
    } else {
        // contentPadding scrolls with the items, unlike the single-card Row's outer padding.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = getSpacings().horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(getSpacings().itemSpacing)
        ) {
            items(galleriesList) { gallery ->
                GalleryItem(
                    gallery = gallery,
                    galleryVariant = galleryVariant,
                    onClick = onGalleryClick
                )
            }
        }
    }
}
