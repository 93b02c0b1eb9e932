package ui.colors

import androidx.compose.ui.graphics.Brush

/** The two brushes of a two-state indicator (a scrollbar's track and thumb, say). */
interface ClassificationColors {
    fun enabledBrush(enabled: Boolean): Brush
    fun disabledBrush(isSelected: Boolean): Brush
}
