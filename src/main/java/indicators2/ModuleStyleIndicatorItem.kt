/*
 * Holds filled, filled-background and empty indicator colors for variants A and B; any may be
 * null.
 */
package indicators2

import androidx.compose.ui.graphics.Color

data class ModuleStyleIndicatorItem(
    val filledIndicatorVariantAColor: Color?,
    val filledIndicatorBgVariantAColor: Color?,
    val emptyIndicatorVariantAColor: Color?,

    val filledIndicatorVariantBColor: Color?,
    val filledIndicatorBgVariantBColor: Color?,
    val emptyIndicatorVariantBColor: Color?
)
