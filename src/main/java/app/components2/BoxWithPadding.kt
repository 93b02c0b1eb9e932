/*
 * Renders the given content in a Box aligned to the top-start corner, applying only the caller's
 * modifier.
 */
package app.components2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun BoxWithPadding(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit) {
    Box(
        modifier = modifier, contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}
