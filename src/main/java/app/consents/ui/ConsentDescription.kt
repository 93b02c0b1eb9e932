/*
 * Shows a consent description as full-width HTML text in the current theme's button text colour.
 */
package app.consents.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components2.HtmlText
import theme.LocalColors

@Composable
fun ElementConsentDescription(description: String) = HtmlText(
    modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = 0.dp,
            top = 9.dp,
            end = 0.dp,
            bottom = 0.dp
        ),
    html = description,
    color = LocalColors.current.button.text
)
