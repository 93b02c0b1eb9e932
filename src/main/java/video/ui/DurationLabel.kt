/*
 * Declares a composable label that takes an integer duration and a corner size but draws nothing.
 */
package video.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

@Composable
fun DurationLabel(
    duration: Int,
    corner: Dp,
) {
    // Renders nothing.
}
