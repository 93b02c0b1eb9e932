/*
 * Draws full-screen two-tone backgrounds on a Compose Canvas. One draws a single theme color as an
 * enlarged, tilted rectangle, so only part of the canvas is painted. The other fills the canvas
 * with the button color and paints the theme background over a slanted shape on the right. Colors
 * are read from the theme at composition.
 */
package app.fenbevik

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.withTransform
import theme.LocalColors
import theme.getColors

@Composable
fun ShowBiColorBackground(noAgeRestriction: Boolean) {
    // Selects between the elevation border color and the button background color.
    val color = if (noAgeRestriction) {
        LocalColors.current.elevation.borderColor
    } else {
        LocalColors.current.button.background
    }
    Canvas(
        modifier = Modifier.fillMaxSize()
    ) {
        val w = size.width
        val h = size.height
        val scale = 1.3f

        withTransform({
            // The shift depends on the canvas size; with w = 1300 the rectangle moves 1000 px left
            // before the 18 degree rotation about the canvas center.
            translate(-(w / scale), -(h / 3))
            rotate(18f)
        }) {
            drawRect(
                color = color,
                size = size * scale
            )
        }
    }
}

@Composable
fun ShowBiColorBackgroundPeltaVio() {
    val buttonColor = getColors().button.background
    val maskBgByTheme = getColors().background

    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .background(color = buttonColor)
    ) {
        val w = size.width
        val h = size.height

        val path = Path().apply {
            // The left edge runs from 2w/3 at the top to w/3 at the bottom, so w = 300 gives 200
            // and 100.
            moveTo((2 * w)/3, 0f)
            lineTo(w, 0f)            // TR
            lineTo(w, h)            // BR
            lineTo(w / 3, h)        // BL
            close()
        }

        drawPath(path, maskBgByTheme)
    }
}
