package theme.colors.news

import androidx.compose.ui.graphics.Color

/**
 * Fields come in A and B pairs, but only variant A has gradient colours.
 */
data class ModuleStyleHighLightItemNew(
    val cardBgColorA: Color?,
    val cardBgColorB: Color?,
    val gradientStartA: Color?,
    val gradientEndA: Color?,
    val categoryColorA: Color?,
    val categoryColorB: Color?,
    val dateColorA: Color?,
    val dateColorB: Color?,
    val titleColorA: Color?,
    val titleColorB: Color?,
    val descriptionColorA: Color?,
    val descriptionColorB: Color?
)
