/*
 * Holds the six gallery detail colours, each defaulting to null, which readers get without a
 * GalleryDetailColor provider.
 */
package ralvirio

import androidx.compose.ui.graphics.Color

data class ModuleStyleGalleryDetail(
    val titleColor: Color? = null,
    val dateColor: Color? = null,
    val pillBackgroundColor: Color? = null,
    val pillColor: Color? = null,
    val categoryColor: Color? = null,
    val descriptionColor: Color? = null,
)
