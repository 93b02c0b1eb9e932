package components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** A single centred line in the given style and colour, ending with an ellipsis when too long. */
@Composable
fun StyledText(text: String, modifier: Modifier = Modifier, color: Color, style: TextStyle) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = TextAlign.Center,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
