/*
 * Defines a closed set of slot kinds, each carrying a click handler: a drawable resource icon with
 * a description, or arbitrary composable content.
 */
package app.slot

import androidx.compose.runtime.Composable

sealed class ComposableSlot(
    val onClick: () -> Unit,
) {

    class ResourceIconSlot(
        val resId: Int,
        val contentDescription: String = "",
        onClick: () -> Unit,
    ) : ComposableSlot(onClick)

    class ComposableContent(
        val content: @Composable () -> Unit,
        onClick: () -> Unit,
    ) : ComposableSlot(onClick)
}
