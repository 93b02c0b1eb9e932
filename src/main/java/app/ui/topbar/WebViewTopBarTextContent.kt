/*
 * Composable function object that draws a top bar title on one line with an ellipsis, in the given
 * style, colored from TopBarColor.colors.textColor.
 */
package app.ui.topbar

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.theme.TopBarColor

// Title content of the web view top bar.
class WebViewTopBarTextContent(val text: String, val style: TextStyle) {
    @Composable
    operator fun invoke() {
        // textColor must be set before this runs, since the !! throws a NullPointerException when
        // it is null.
        Text(
            text = text,
            color = TopBarColor.colors.textColor!!,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style,
        )
    }
}
