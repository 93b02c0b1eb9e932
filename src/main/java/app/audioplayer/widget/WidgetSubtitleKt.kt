/*
 * Draws a module's content as body1 text on the theme background, with medium horizontal padding,
 * and draws nothing at all when the content is empty.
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
fun WidgetSubTitle(module: Module) {
    // Empty content skips the whole box, so no background strip or padding takes up space.
    if(module.content.isNotEmpty()) {
        BoxWithPadding(
            modifier = Modifier
                .background(getColors().background)
                .padding(horizontal = getSpacings().medium),
        ){
            WebViewText(
                module.content,
                style = Theme.typography.body1,
            )
        }
    }
}
