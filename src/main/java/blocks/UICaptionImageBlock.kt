/*
 * Draws an image caption as full-width text with medium spacing above and below and no horizontal
 * padding. The text uses the theme's secondary content colour and caption typography, and the
 * string is shown exactly as passed in.
 */
package blocks

import theme.secondaryContentColor
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.spacings
import theme.typography

object UICaptionImageBlock {
    @Composable
    fun renderCaptionImage(content: String) {
        Text(
            text = content,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = spacings.medium),
            color = secondaryContentColor(),
            style = typography.caption
        )
    }
}
