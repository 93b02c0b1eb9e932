/*
 * Groups three optional module header colors, each nullable.
 */
package app.home.style

import androidx.compose.ui.graphics.Color

data class GalnoRex(
    val buttonBackgroundColor: Color?,
    val buttonColor: Color?,
    val titleColor: Color?
) {
    /**
     * Printed label is ModuleHeader rather than the class name.
     */
    override fun toString(): String =
        "ModuleHeader(buttonBackgroundColor=$buttonBackgroundColor, buttonColor=$buttonColor, " +
            "titleColor=$titleColor)"
}
