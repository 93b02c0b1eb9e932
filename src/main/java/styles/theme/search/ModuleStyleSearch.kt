/*
 * Holds the search module's colors. Each one is nullable, so an unset color stays null.
 */
package styles.theme.search

import androidx.compose.ui.graphics.Color

data class ModuleStyleSearch(
    val searchBgColor: Color?,
    val titleBgColor: Color?,
    val dateColor: Color?,
    val tagColor: Color?,
    val playerBgColor: Color?,
    val nameTextColor: Color?
)
