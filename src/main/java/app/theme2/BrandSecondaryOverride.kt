package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The secondary brand palette of the club's settings; a colour the settings leave out is null.
 */
data class BrandSecondaryOverride(
    val color10: Color?,
    val color20: Color?,
    val color30: Color?,
    val color40: Color?,
    val color50: Color?,
    val color60: Color?,
    val color70: Color?,
    val color80: Color?,
    val color90: Color?,
    val color100: Color?,
)
