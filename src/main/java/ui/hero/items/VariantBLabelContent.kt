/*
 * Lays out the text block of a variant B hero item. An overline label and a caption description
 * sit side by side on one row, with the title as a headline beneath them. The whole block is
 * padded 24 dp on every side and uses the theme's default content color.
 */
package ui.hero.items

import theme.defaultContentColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.getSpacings
import theme.getTypography

internal class VariantBLabelContent(
    private val title: String,
    private val changedBits: Int,
    private val label: String?,
    private val description: String
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(
                horizontal = 24.dp,
                vertical = 24.dp
            ),
            verticalArrangement = Arrangement.Top
        ) {
            Row(horizontalArrangement = Arrangement.Start) {
                Text(
                    text = label?.uppercase() ?: "",
                    color = defaultContentColor(),
                    style = getTypography().overline,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Text(
                    text = description,
                    color = defaultContentColor(),
                    style = getTypography().caption,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.padding(start = getSpacings().medium)
                )
            }
            // The title may wrap to three lines before it is ellipsized, whereas the label and the
            // description are each cut to one line.
            Text(
                text = title,
                color = defaultContentColor(),
                style = getTypography().headline,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }
}
