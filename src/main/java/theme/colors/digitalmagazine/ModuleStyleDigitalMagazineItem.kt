/*
 * Holds nullable title, card and date colors for digital magazine items.
 */
package theme.colors.digitalmagazine

import androidx.compose.ui.graphics.Color

data class ModuleStyleDigitalMagazineItem(
    val titleColor: Color?,
    val cardColor: Color?,
    val dateColor: Color?
)
