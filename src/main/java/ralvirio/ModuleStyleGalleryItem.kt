/*
 * Groups nullable gallery item colours: title, date and category sets A, B and C, card backgrounds
 * for A and B only, and one pill pair; with no defaults, callers pass every field.
 */
package ralvirio

import androidx.compose.ui.graphics.Color

data class ModuleStyleGalleryItem(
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
    val pillBackgroundColor: Color?
)
