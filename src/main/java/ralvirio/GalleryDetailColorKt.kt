/*
 * Resolves six gallery detail colours, each from an optional header gallery override or else a
 * fixed app theme colour, and provides them to content through a static composition local.
 * Composables inside GalleryDetailColor read them through galleryDetail; outside it, every colour
 * is null.
 */
package ralvirio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.home.style.ThemeOverrides
import theme.LocalColors

@Composable
fun GalleryDetailColor(overrideColors: ThemeOverrides, content: @Composable () -> Unit) {
    val appColors = LocalColors.current

    // Null if either layouts or headerGallery is absent, and then all six colours take their theme
    // fallback.
    val galleryDetailOverrides = overrideColors.layouts?.headerGallery

    // Each color falls back to the app theme when no override is set
    val titleColor = galleryDetailOverrides?.titleColor ?: appColors.button.primary()
    val dateColor = galleryDetailOverrides?.dateColor ?: appColors.button.secondary()
    val pillColor = galleryDetailOverrides?.pillColor ?: appColors.chip.text
    val pillBackgroundColor = galleryDetailOverrides?.pillBackgroundColor ?: appColors.chip.background
    val categoryColor = galleryDetailOverrides?.categoryColor ?: appColors.button.secondary()
    val descriptionColor = galleryDetailOverrides?.descriptionColor ?: appColors.button.background

    CompositionLocalProvider(
        LocalGalleryDetailColors provides ModuleStyleGalleryDetail(
            titleColor = titleColor,
            dateColor = dateColor,
            pillBackgroundColor = pillBackgroundColor,
            pillColor = pillColor,
            categoryColor = categoryColor,
            descriptionColor = descriptionColor,
        )
    ) { content() }
}

/**
 * Static local, so a newly provided value recomposes the whole content subtree; the default leaves
 * every colour null.
 */
val LocalGalleryDetailColors = staticCompositionLocalOf {
    ModuleStyleGalleryDetail()
}

/** The gallery detail colours provided by the nearest GalleryDetailColor. */
val galleryDetail: ModuleStyleGalleryDetail
    @Composable get() = LocalGalleryDetailColors.current
