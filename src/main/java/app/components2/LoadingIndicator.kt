/*
 * Shows a centred, determinate progress bar with a caption under it, filling the whole screen with
 * 32dp side margins; the caller drives the bar by recomposing with a new progress value.
 */
package app.components2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.getColors
import theme.getTypography

/**
 * Full-screen determinate loader: a bar filled to [progress] (0 to 1) with [text] under it.
 */
@Composable
fun LoadingIndicator(progress: Float, text: String) {
    val colors = getColors()
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Out-of-range values are clamped rather than passed on, so 1.4 shows a full bar and -0.2
        // an empty one.
        LinearProgressIndicator(progress = progress.coerceIn(0f, 1f), color = colors.primary)
        // The caption sits 16dp below the bar and uses the theme's primary text colour.
        Text(text = text, color = colors.text.primary, style = getTypography().body10, modifier = Modifier.padding(top = 16.dp))
    }
}
