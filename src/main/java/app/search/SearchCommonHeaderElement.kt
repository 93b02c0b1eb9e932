/*
 * Draws a search section header with 24dp of space below it. A 48dp row holds the title and an
 * optional see-all button, and an optional result-count caption sits beneath the row. The button's
 * label is the shared lambda from SearchHeaderSingletons, and a click goes straight to
 * onClickSeeAll.
 */
package app.search

import theme.defaultContentColor
import theme.secondaryContentColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lfp.rac.R
import theme.getColors
import theme.getObjectStyle
import theme.getTypography

/**
 * A count of -1 hides the caption, and showSeeAll defaults to true, so a caller must pass false to
 * drop the button.
 */
@Composable
fun DisplaySearchCommonHeaderElement(
    title: String,
    count: Int,
    showSeeAll: Boolean = true,
    onClickSeeAll: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.height(48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title's weight of 1 against the button's weight of 0.4 gives the title about 71%
            // of the row width (1 / 1.4) when the button shows, and the full width when it does
            // not.
            Text(
                title,
                modifier = Modifier.weight(1f),
                color = defaultContentColor(),
                style = getTypography().title
            )
            if (showSeeAll)
                // The button is flat (zero elevation) and uses the theme's primary button colors
                // and medium corner shape.
                Button(
                    onClick = onClickSeeAll,
                    modifier = Modifier.weight(0.4f).height(48.dp),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp
                    ),
                    shape = RoundedCornerShape(getObjectStyle().shapes.medium()),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = getColors().primaryButton().background(),
                        contentColor = getColors().primaryButton().content()),
                    content = SearchHeaderSingletons.seeAllLambda
                )
        }
        // A count of 1 picks the singular string, and any other count, 0 included, picks the
        // plural, so 0 renders as "0" followed by the search_results text.
        if (count != -1)
            Text(
                "${count} ${stringResource(
                    if (count == 1) R.string.search_result
                    else R.string.search_results
                )}",
                color = secondaryContentColor(),
                style = getTypography().caption
            )
    }


}
