/*
 * Draws one section title in a full-width box 48dp tall, using the theme's body1 typography and
 * its horizontal and vertical spacings as padding.
 */
package app.components2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.colors.news.LocalSectionHeaderColors
import theme.getSpacings
import theme.getTypography

@Composable
fun SectionHeader(text: String) {
    Box(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
    ) {
        val style = getTypography().body1
        val colors = LocalSectionHeaderColors.current
        // The text colour comes from LocalSectionHeaderColors; a null sectionTextColor throws at
        // the !! assertion.
        Text(
            text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = getSpacings().horizontal, vertical = getSpacings().vertical),
            color = colors.sectionTextColor!!,
            style = style,
        )
    }
}
