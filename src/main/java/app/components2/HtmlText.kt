/*
 * Shows an HTML string in Compose by hosting an Android TextView that LinkTextViewFactory creates
 * with link handling and HtmlTextViewUpdate fills and styles.
 */
package app.components2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import theme.Theme

@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    color: Color = Theme.colors.button.text,
    textStyle: TextStyle? = null
) {

    AndroidView(
        factory = LinkTextViewFactory,
        modifier = modifier,
        update = remember(html, color, textStyle) {
            // The update callback is remembered on html, color and textStyle, so a new one is
            // built only when one of them changes.
            HtmlTextViewUpdate(
                html = html,
                color = color,
                textStyle = textStyle
            )
        }
    )
}
