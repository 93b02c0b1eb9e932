/*
 * Shows a module's content through WebViewText in body1 style inside a padded box on the theme
 * background, or emits nothing when the content is empty.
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
fun WidgetText(module: Module) {
    if(module.content.isNotEmpty()) {
        // Background comes before padding in the modifier chain, so the colour also fills the
        // horizontal padding and not just the text area.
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
