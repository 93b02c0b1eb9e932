package video.ui

import androidx.compose.runtime.Composable

@Composable
fun DurationLabel(
    duration: Int,
    scale: Float,
) {
    // Renders nothing.
}
