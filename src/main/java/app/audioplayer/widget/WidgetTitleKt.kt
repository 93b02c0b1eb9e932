/*
 * Renders a module's content as body1 text with medium horizontal spacing over the theme
 * background, and emits nothing for empty content.
 */
package app.audioplayer.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components2.BoxWithPadding
import app.components2.WebViewText
import app.page.Module
import theme.Theme
import theme.getColors
import theme.getSpacings

@Composable
fun WidgetTitle(module: Module) {
    if(module.content.isNotEmpty()) {
        BoxWithPadding(
            modifier = Modifier
                .background(getColors().background)
                .padding(horizontal = getSpacings().medium),
        ){
            // Body1 style is used here as well, so a title renders with the same look as the
            // subtitle and text widgets.
            WebViewText(
                module.content,
                style = Theme.typography.body1,
            )
        }
    }
}
