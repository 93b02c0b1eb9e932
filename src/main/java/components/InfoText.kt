package components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import theme.getTypography

/**
 * One centred line of a match card's header (competition, venue); longer text ends with an
 * ellipsis.
 */
@Composable
fun InfoText(text: String, color: Color, style: TextStyle = getTypography().text10m) {
    Text(
        text = text,
        color = color,
        style = style,
        textAlign = TextAlign.Center,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
