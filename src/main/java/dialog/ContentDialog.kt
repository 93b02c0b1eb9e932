/*
 * Shows HTML content inside a modal dialog on the theme's background colour. The text is rendered
 * in a scrollable, padded column, so content taller than the dialog can still be read.
 */
package dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.components2.WebViewText
import theme.getColors
import theme.getSpacings

/** Shows an HTML text in a dialog; dismissing it (back or a tap outside) calls [onDismiss]. */
@Composable
fun ContentDialog(content: String, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(color = getColors().background) {
            // verticalScroll comes before padding, so the padding lies inside the scrolled content
            // and moves with it rather than framing the viewport.
            Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(getSpacings().medium)) {
                WebViewText(html = content)
            }
        }
    }
}
