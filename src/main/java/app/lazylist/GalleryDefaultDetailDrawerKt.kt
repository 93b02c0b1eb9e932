/*
 * Shows a gallery detail screen from a loading flag and a Result: a full-screen progress bar while
 * loading, an error view with retry on failure, and on success a back bar plus the gallery body.
 * GalleryDefaultDetailDrawer picks the state and sends one analytics event, ShowGallery lays out
 * the title, the label row, an optional HTML description and the image list, and ImageList reports
 * taps with the tapped item's position. ShowGallery is called inside GalleryDetailColor and reads
 * galleryDetail colors with non-null assertions. On exclusive galleries it overlays a login prompt
 * when the session has no auth token.
 */
package app.lazylist

import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import app.components2.BoxWithPadding
import app.components2.ProgressBarFullScreen
import app.components2.WebViewText
import app.config.Screen
import app.fenbevik.DisplayExclusiveContentWarning
import app.model.Gallery
import app.model.Image
import app.repositories.ErrorResult
import app.slot.ComposableSlot.ResourceIconSlot
import app.ui.error.ErrorView
import app.ui.topbar.BackTopBar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import gallery.GalleryLabel
import com.google.android.gms.internal.ads.rt0
import com.weldaria.maker.common.R
import com.weldaria.maker.common.gallery.ui.detail.GalleryDetailViewModel
import app.result.Result
import ralvirio.GalleryDetailColor
import ralvirio.galleryDetail
import theme.LocalColorsOverrides
import theme.LocalSpacings
import theme.objectStyle
import theme.spacings
import theme.typography

@Composable
fun GalleryDefaultDetailDrawer(
    telemetry: AnalyticsTracker,
    galleryDetailViewModel: GalleryDetailViewModel,
    loading: Boolean,
    gallery: Result<ErrorResult, Gallery?>,
    onBack: () -> Unit,
    onLoginClick: () -> Unit,
    onImageClick: (Image, Int) -> Unit
) {
    val context = LocalContext.current
    // The loading flag is checked before the result, so while it is true the progress bar replaces
    // even a previously successful gallery.
    when {
        loading -> {
            ProgressBarFullScreen()
        }

        else -> {
            when (gallery) {
                is Result.Success -> {
                    // A success that carries a null gallery renders nothing here: no top bar, no
                    // error view and no analytics event.
                    gallery.value?.let { galley ->

                        LaunchedEffect(Unit) {
                            // Keyed on Unit, this effect runs once when the branch enters
                            // composition, so a later change of title while it stays shown sends
                            // no new event. The route is resolved from the title with an empty
                            // second argument.
                            val screenRouteResolver = ScreenRouteResolver(Screen.GALLERIES_GALLERYNAME)
                            telemetry.trackEvent(
                                screenRouteResolver.resolve(galley.title, ""),
                                null
                            )
                        }
                        Column(
                            verticalArrangement = Arrangement.Top,
                        ) {

                            // The share icon is added only for a non-empty webUrl; otherwise the
                            // bar gets an empty list and shows just the back action.
                            BackTopBar(
                                items = if (galley.webUrl.isNotEmpty()) listOf(
                                    ResourceIconSlot(
                                        resId = R.drawable.ic_share_2,
                                        onClick = { rt0.c(context, galley.webUrl) }
                                    )
                                )
                                else emptyList(),
                                onBack = onBack
                            )

                            GalleryDetailColor(LocalColorsOverrides.current) {
                                ShowGallery(galley, galleryDetailViewModel, onImageClick, onLoginClick)
                            }
                        }
                    }
                }

                is Result.Failure -> {
                    // Retry only calls loadGalleryDetail; this composable then shows whatever
                    // loading and gallery values it is next given.
                    ErrorView(error = gallery.value) {
                        galleryDetailViewModel.loadGalleryDetail()
                    }
                }
            }
        }
    }
}

@Composable
fun ImageList(imageCollection: List<Image>, onImageClick: (Image, Int) -> Unit) {
    // Items are separated by the size40 spacing read from LocalSpacings at composition time.
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(LocalSpacings.current.size40)
    ) {
        // Each item reports its own position, so duplicate images keep distinct indexes.
        itemsIndexed(imageCollection) { index, image ->
            GalleryImageItem(image) { onImageClick(image, index) }
        }
    }
}

@Composable
fun ShowGallery(
    gallery: Gallery,
    galleryDetailViewModel: GalleryDetailViewModel,
    onImageClick: (Image, Int) -> Unit,
    onLoginClick: () -> Unit
) {
    // The Box lets the exclusive-content warning, its later child, draw over the whole column
    // instead of below it.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = spacings.size40),
            verticalArrangement = Arrangement.Top,
        ) {
            // Each galleryDetail color is read with !!, so every one used here must be non-null
            // when ShowGallery runs, or composition throws.
            Text(
                text = gallery.title,
                color = galleryDetail.titleColor!!,
                style = typography.title30
            )

            Row(modifier = Modifier.padding(vertical = spacings.size40), horizontalArrangement = Arrangement.Start) {

                GalleryLabel(
                    cornerRadius = objectStyle.shapes.radius,
                    backgroundColor = galleryDetail.pillBackgroundColor!!,
                    contentColor = galleryDetail.pillColor!!,
                    totalImages = gallery.totalImages
                )

                // With no content, the Spacer's start padding alone gives a size20 horizontal gap
                // between pills in the row.
                Spacer(modifier = Modifier.padding(start = spacings.size20))

                Text(
                    text = gallery.category,
                    color = galleryDetail.categoryColor!!,
                    style = typography.text10bUppercase
                )

                Spacer(modifier = Modifier.padding(start = spacings.size20))

                Text(
                    text = gallery.publishedAt,
                    color = galleryDetail.dateColor!!,
                    style = typography.text10m
                )
            }

            // An empty description skips the block entirely. A non-empty one is rendered as HTML
            // in a box capped at 64dp high.
            if (gallery.description.isNotEmpty()) {
                BoxWithPadding(
                    Modifier
                        .heightIn(max = 64.dp)
                        .background(galleryDetail.descriptionColor!!)
                ) {
                    WebViewText(
                        html = gallery.description,
                        style = typography.body10
                    )
                }
            }

            // Taps on an image go straight to the caller's onImageClick with that image and its
            // list index.
            ImageList(gallery.imageCollection, onImageClick)
        }

        // Consider the exclusiveness
        if (gallery.exclusiveContent) {
            // This is a nullable Boolean. It is null when auth or its token is null, false when
            // the token is empty, and true only for a non-empty token.
            val hasAuthToken = galleryDetailViewModel.session.auth?.authToken?.isNotEmpty()
            // Comparing against true treats null and false alike, so a session with no auth object
            // shows the warning just as an empty token does.
            if (hasAuthToken != true) {
                DisplayExclusiveContentWarning(galleryDetailViewModel.session.config, onLoginClick)
            }
        }
    }
}
