package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The ten tones of a brand palette, lightest (50) to darkest (900).
 */
interface ColorScheme {
    fun getTone50(): Color
    fun getTone100(): Color
    fun getTone200(): Color
    fun getTone300(): Color
    fun getTone400(): Color
    fun getTone500(): Color
    fun getTone600(): Color
    fun getTone700(): Color
    fun getTone800(): Color
    fun getTone900(): Color
}
