/*
 * Renders a content string through WebViewText inside a box with horizontal padding and the news
 * background colour.
 */
package blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components2.BoxWithPadding
import app.components2.WebViewText
import theme.colors.news.LocalNewsColors
import theme.LocalSpacings
import theme.LocalTypography

@Composable
fun textContentBlock(content: String) {
    BoxWithPadding(
        Modifier
            .background(LocalNewsColors.current.viewBgColor!!)
            .padding(horizontal = LocalSpacings.current.size20)
    ) {
        WebViewText(content, LocalTypography.current.body10)
    }
}
