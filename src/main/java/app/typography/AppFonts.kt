/*
 * Defines one shared font family from three bundled font resources, which every typography style
 * passes along with its TextStyle.
 */
package app.typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.weldaria.styles.R

/**
 * Font family used by every [Typography] style.
 */
object AppFonts {
    /**
     * Each entry pairs a resource with a weight in normal style, and Compose picks the entry whose
     * weight matches the text: Bold, Medium or Normal.
     */
    val primary = FontFamily(
        Font(R.font.primary_bold, FontWeight.Bold, FontStyle.Normal),
        Font(R.font.primary_medium, FontWeight.Medium, FontStyle.Normal),
        Font(R.font.primary_regular, FontWeight.Normal, FontStyle.Normal),
    )
}
