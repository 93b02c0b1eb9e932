/*
 * Shows a Material alert dialog with a title, body text, a confirm button and an optional dismiss
 * button, colored from the theme unless overridden. The caller owns visibility, so the dialog
 * stays up until the caller sets visible to false.
 */
package app.components2

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalColors

/**
 * The color defaults are read from LocalColors where the dialog is composed, so they follow the
 * enclosing theme provider.
 */
@Composable
fun GenericAlertDialog(
    textAccept: String,
    textDismiss: String? = null,
    title: String,
    textContent: String,
    visible: Boolean,
    containerColor: Color = LocalColors.current.background,
    titleColor: Color = LocalColors.current.colors.title(),
    textColor: Color = LocalColors.current.colors.body(),
    acceptColor: Color = LocalColors.current.borders.accent(),
    dismissColor: Color = LocalColors.current.borders.accent(),
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // When false, nothing is composed at all.
    if (visible) {
        AlertDialog(onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onConfirm) { Text(text = textAccept, color = acceptColor)}
            },
            dismissButton = {
                // The dismiss button is only shown when a dismiss text is given
                if (textDismiss != null) {
                    // This button runs the same onDismiss as tapping outside or pressing back.
                    TextButton(onClick = onDismiss) { Text(text = textDismiss, color = dismissColor) }
                }
            },
            title = { Text(text = title, color = titleColor) },
            text = { Text(text = textContent, color = textColor) },
            backgroundColor = containerColor,
        )
    }
}
