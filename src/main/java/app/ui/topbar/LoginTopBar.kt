/*
 * Draws a flat Material top app bar with a one-line title and a trailing close button. Colors and
 * title style default to theme values, while onClose has no default and runs on each tap of the
 * button. The button's icon comes from the shared LoginTopBarLambdas object.
 */
package app.ui.topbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.Theme

@Composable
fun LoginTopBar(
    text: String = "",
    backgroundColor: androidx.compose.ui.graphics.Color = Theme.colors.background,
    contentColor: androidx.compose.ui.graphics.Color = Theme.colors.text.primary,
    style: androidx.compose.ui.text.TextStyle = Theme.typography.title,
    textColor: androidx.compose.ui.graphics.Color = Theme.colors.text.primary,
    onClose: () -> Unit,
): Unit {
    // With elevation 0 the bar casts no shadow, and a long title is cut to one line ending in an
    // ellipsis.
    androidx.compose.material.TopAppBar(
        title = {
            androidx.compose.material.Text(
                text = text,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style,
            )
        },
        actions = {
            androidx.compose.material.IconButton(
                onClick = { onClose() },
                content = LoginTopBarLambdas.loginCloseIconLambda,
            )
        },
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = 0.dp,
    )
}
