/*
 * Shows a single centred message filling the available space, for screens with nothing to list.
 */
package app.ui.error

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import theme.getColors
import theme.getTypography

@Composable
fun EmptyView(text: String? = null) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 76.dp),
        contentAlignment = Alignment.Center
    ) {
        // A null text falls back to the no_results_available string; 40dp horizontal padding keeps
        // wrapped lines off the edges, while the box's 76dp vertical padding shrinks the area the
        // text is centred in.
        Text(
            modifier = Modifier.padding(horizontal = 40.dp),
            textAlign = TextAlign.Center,
            text = text ?: stringResource(R.string.no_results_available),
            style = getTypography().body,
            color = getColors().text().secondary()
        )
    }
}
