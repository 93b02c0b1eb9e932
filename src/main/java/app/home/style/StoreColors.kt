/*
 * Pairs two nullable Compose colors as a value type.
 */
package app.home.style

import androidx.compose.ui.graphics.Color

data class StoreColors(
    val backgroundColor: Color?,
    val titleColor: Color?,
) {
    /**
     * Prints with the label "Store".
     */
    override fun toString(): String =
        "Store(backgroundColor=$backgroundColor, titleColor=$titleColor)"
}
