/*
 * Renders an author caption line above a thin divider, framed by vertical spacers, using theme
 * spacing, colours and typography.
 */
package blocks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.defaultContentColor
import theme.colors
import theme.spacings
import theme.typography

@Composable
fun showAuthorBlock(content: String) {
    Spacer(Modifier.height(20.dp))
    // The text row has a fixed 20dp height, so longer content does not make the row taller.
    Text(
        content,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacings.size40)
            .height(20.dp),
        color = defaultContentColor(),
        style = typography.text10m
    )

    Spacer(modifier = Modifier.height(5.dp))

    // The horizontal padding matches the text, so the line spans the caption's width.
    Divider(
        modifier = Modifier.padding(horizontal = spacings.size40),
        color = colors.lines().divider(),
        thickness = 1.dp,
    )
    // The block adds up to 20 + 20 + 5 + 1 + 10 = 56dp of height, and the caller's vertical layout
    // must stack these siblings.
    Spacer(Modifier.height(10.dp))
}
