package com.google.android.gms.internal.ads

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * Typography helper the minifier moved here: gives a style the app's font family.
 */
object hr1 {
    @JvmStatic
    fun a(style: TextStyle, family: FontFamily): TextStyle = style.copy(fontFamily = family)
}
