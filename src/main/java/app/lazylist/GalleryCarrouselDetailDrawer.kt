/*
 * Renders a gallery as a full-screen carousel: a large view of the chosen image with its caption,
 * and a horizontal thumbnail strip below it. GalleryCarrouselDetailDrawer picks loading, error or
 * content, and keeps the selected index that drives the "n/total" title and a tracking event for
 * each image shown. CarrouselContent keeps the image currently displayed. BottomLazyList reports
 * each thumbnail tap upward. A tap goes first to the drawer's index and then to CarrouselContent's
 * image, so both stay on the same position.
 */
package app.lazylist

import theme.defaultContentColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import app.buttons.imageUrlForSize
import app.components2.ProgressBarFullScreen
import app.config.Screen
import app.fenbevik.DisplayExclusiveContentWarning
import app.fenbevik.loadImage
import app.model.Gallery
import app.model.ImageSize2
import app.slot.ComposableSlot.ResourceIconSlot
import app.ui.error.ErrorView
import app.ui.topbar.BackTopBar
import com.google.android.gms.internal.ads.rt0
import com.weldaria.maker.common.R
import com.weldaria.maker.common.gallery.ui.detail.GalleryDetailViewModel
import app.result.Result
import theme.getColors
import theme.getSpacings
import theme.getTypography
import ui.colors.BrushColorPair
import ui.colors.LazyRowScrollbar
import app.repositories.ErrorResult

@Composable
fun GalleryCarrouselDetailDrawer(
    telemetry: AnalyticsTracker,
    galleryDetailViewModel: GalleryDetailViewModel,
    loading: Boolean,
    gallery: Result<ErrorResult, Gallery>,
    selectedIndex: Int,
    onBack: (Int) -> Unit,
    onLoginClick: () -> Unit,
) {

    val context = LocalContext.current

    // The spinner is drawn in addition to whatever the gallery result renders below, not instead
    // of it.
    if (loading) {
        ProgressBarFullScreen()
    }

    when (gallery) {
        is Result.Failure -> {
            // Retrying asks the view model to load the gallery again; the new result arrives
            // through the gallery parameter.
            ErrorView(gallery.error) { galleryDetailViewModel.loadGalleryDetail() }
        }
        is Result.Success -> {
            val gallery = gallery.data
            // A success holding null data renders nothing.
            gallery?.let {
                // The state is seeded once from selectedIndex. A later change to that parameter
                // does not reset it.
                var selected = remember { mutableStateOf(selectedIndex) }
                // Keyed on the index, so each new selection cancels any pending run and tracks the
                // route for the image now shown. The index must lie inside imageCollection.
                LaunchedEffect(selected.value) {
                    val currentImage = gallery.imageCollection[selected.value]
                    val route =
                        ScreenRouteResolver(Screen.GALLERIES_GALLERYNAME_IMAGENAME).resolve(
                            gallery.title,
                            currentImage.id,
                        )
                    telemetry.trackEvent(route, null)
                }
                // The share action is offered only when the gallery has a web URL; otherwise the
                // top bar gets no actions.
                val actions = if (gallery.webUrl.isNotEmpty()) {
                    listOf(
                        ResourceIconSlot(R.drawable.ic_share_2) {
                            rt0.c(context, gallery.webUrl)
                        },
                    )
                } else {
                    emptyList()
                }

                Column(verticalArrangement = Arrangement.Top) {
                    // The title is one-based: index 0 in a gallery whose totalImages is 12 reads
                    // "1/12". The denominator comes from totalImages, not from the collection
                    // size.
                    BackTopBar("${selected.value + 1}/${gallery.totalImages}", onBack = { onBack(0) }, items = actions)
                    // Receives the initial index, not selected.value. The child remembers its own
                    // image and reports taps back through the lambda.
                    CarrouselContent(gallery, galleryDetailViewModel, selectedIndex, onLoginClick) {
                        selected.value = it
                    }
                }
            }
        }
    }
}

@Composable
fun CarrouselContent(gallery: Gallery, galleryDetailViewModel: GalleryDetailViewModel, selected: Int, onLoginClick: () -> Unit, newImageSelected: (Int) -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(modifier = Modifier.background(getColors().backgrounds().primary()), verticalArrangement = Arrangement.Top) {
            val imageCollection = gallery.imageCollection
            // Seeded once from the entry index, which must be a valid position in imageCollection.
            var selectedImage = remember { mutableStateOf(imageCollection[selected]) }
            // Weight 1f lets the image take all height left after the caption and thumbnail strip.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
            ) {
                loadImage(
                    url = imageUrlForSize(selectedImage.value, ImageSize2.SMALL),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
            }
            Text(
                text = selectedImage.value.alt,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                color = defaultContentColor(),
                textAlign = TextAlign.Center,
                style = getTypography().caption,
            )
            BottomLazyList(gallery, selected) {
                newImageSelected(it)
                // The parent is notified before the local image changes, so the title counter and
                // the picture follow the same tap.
                selectedImage.value = imageCollection[it]
            }
        }
        // This block comes after the Column inside the Box, so the warning is drawn over the
        // carousel. It appears when the auth token is null or empty.
        if (gallery.exclusiveContent) {
            val session = galleryDetailViewModel.session
            val isUserLoggedIn = !session.auth?.authToken.isNullOrEmpty()
            if (!isUserLoggedIn) {
                DisplayExclusiveContentWarning(session.config, onLoginClick)
            }
        }
    }
}

@Composable
fun BottomLazyList(gallery: Gallery, selectedIndex: Int, imageSelected: (Int) -> Unit) {
    // This copy of the index is shared with SelectableItemsContent. It is seeded once, like the
    // state in the parent composables.
    var selected = remember { mutableStateOf(selectedIndex) }
    val listState = rememberLazyListState()
    val imageCollection = gallery.imageCollection
    Column(verticalArrangement = Arrangement.Top) {
        LazyRow(
            state = listState,
            modifier = Modifier.height(50.dp),
            contentPadding = PaddingValues(horizontal = getSpacings().horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(getSpacings().itemSpacing),
        ) {
            items(
                count = imageCollection.size,
                key = null,
                contentType = ListElementAccess(imageCollection),
            ) { index ->
                SelectableItemsContent(imageCollection, selected, imageSelected)(this, index)
            }
        }
        // Converts both indicator colours' raw values to Long for the scrollbar gradient.
        val color = BrushColorPair(getColors().interaction.indicatorEmptyA.value.toLong(), getColors().interaction.indicatorFilledA.value.toLong())
        // The scrollbar reads the same listState as the LazyRow, so it follows the row's scroll
        // position.
        LazyRowScrollbar(listState, modifier = Modifier.padding(horizontal = getSpacings().horizontalPadding, vertical = 8.dp).fillMaxWidth().height(2.dp), gradientColors = color)
        Spacer(modifier = Modifier.height(16.dp))
        // Scrolls the row once to the image that was selected on entry
        LaunchedEffect(Unit) {
            // The target is the remembered index at first composition. Later taps do not trigger
            // this scroll again.
            listState.animateScrollToItem(selected.value)
        }
    }
}
