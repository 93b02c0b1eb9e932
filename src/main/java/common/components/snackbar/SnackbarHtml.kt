/*
 * Renders snackbar content inside a Material Surface styled by the caller's shape, colors and
 * elevation, then hands that content to SnackbarCustom.CustomTextOnlySnackbar with the content
 * alpha set to high.
 */
package common.components.snackbar

import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Two elevations are kept apart here: surfaceElevation, a Dp, goes to the Surface, while the
 * required Float elevation is passed unchanged to CustomTextOnlySnackbar. The default contentColor
 * is the theme's surface color, not its onSurface color.
 */
@Composable
public fun SnackbarHtml(
    modifier: Modifier = Modifier,
    action: (@Composable () -> Unit)? = null,
    visible: Boolean = false,
    shape: Shape = MaterialTheme.shapes.small,
    backgroundColor: Color = SnackbarDefaults.backgroundColor,
    contentColor: Color = MaterialTheme.colors.surface,
    surfaceElevation: Dp = 6.dp,
    elevation: Float,
    content: @Composable () -> Unit
): Unit = Surface(
    modifier = modifier,
    shape = shape,
    color = backgroundColor,
    contentColor = contentColor,
    elevation = surfaceElevation
) { CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) { SnackbarCustom.CustomTextOnlySnackbar( content, elevation) } }
