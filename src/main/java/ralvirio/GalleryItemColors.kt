package ralvirio

import androidx.compose.ui.graphics.Color

/**
 * Gallery card colors for variants A, B and C, provided by MakerRalviRio.
 */
data class GalleryItemColors(
    val cardBgColorA: Color?,
    val regularTitleColorA: Color?,
    val regularDateColorA: Color?,
    val regularCategoryColorA: Color?,
    val cardBgColorB: Color?,
    val regularTitleColorB: Color?,
    val regularDateColorB: Color?,
    val regularCategoryColorB: Color?,
    val regularTitleColorC: Color?,
    val regularDateColorC: Color?,
    val regularCategoryColorC: Color?,
    val pillColor: Color?,
    val pillBackgroundColor: Color?,
)
