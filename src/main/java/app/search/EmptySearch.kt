/*
 * Shows the localized search no-results message in the secondary content color, inside a row that
 * fills the available width.
 */
package app.search

import theme.secondaryContentColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.lfp.rac.R
import theme.getTypography

@Composable
fun EmptySearch() {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
        // Center alignment only lines up text within the Text's own width, so a single-line
        // message still sits at the row's left edge because of the Start arrangement.
        Text(
            stringResource(R.string.search_not_results),
            color = secondaryContentColor(),
            textAlign = TextAlign.Center,
            style = getTypography().body)
    }
}
