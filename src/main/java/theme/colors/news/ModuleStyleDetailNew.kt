/*
 * Holds nullable colours for a news detail view, including category, title and date colours for
 * two header variants, A and B.
 */
package theme.colors.news

import androidx.compose.ui.graphics.Color

data class ModuleStyleDetailNew(
    val headerBgColor: Color?,
    val blockForeground: Color?,
    val sectionsTitleColor: Color?,
    val textOverVideoColor: Color?,
    val viewBgColor: Color?,
    val headerACategoryColor: Color?,
    val headerATitleColor: Color?,
    val headerADateColor: Color?,
    val headerBCategoryColor: Color?,
    val headerBTitleColor: Color?,
    val headerBDateColor: Color?,
)
