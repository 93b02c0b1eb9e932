/*
 * Reads the gallery card and gallery detail styles from the nearest composition providers.
 */
package ralvirio

import androidx.compose.runtime.Composable

@Composable
fun getGalleryColors(): GalleryItemColors {
    return LocalGalleryColors.current
}

@Composable
fun getGalleryDetail(): ModuleStyleGalleryDetail {
    return LocalGalleryDetailColors.current
}
