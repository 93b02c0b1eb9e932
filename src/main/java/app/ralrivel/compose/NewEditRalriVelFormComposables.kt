/*
 * Holds reusable composable lambdas for a form screen: a padded warning row, centred vertically,
 * and the text content for save and delete buttons.
 */
package app.ralrivel.compose

import theme.defaultContentColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.buttonContentColor as primaryButtonTextColor
import com.lfp.rac.R
import theme.getTypography
import theme.secondaryButtonContentColor as secondaryButtonTextColor

object NewEditRalriVelFormComposables {

    /**
     * Lays out a row with 16 dp padding on all sides that holds the pin warning text, aligned to
     * the start and centred vertically.
     */
    val pinWarningContent: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Colour and style come from the theme helpers, not fixed values.
            Text(
                text = stringResource(R.string.dp_warning_pin),
                color = defaultContentColor(),
                style = getTypography().body2
            )
        }
    }

    /**
     * Used as a button's RowScope content. Save uses the primary button text colour and delete the
     * secondary one, both in the button typography.
     */
    val saveButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.dp_button_save),
            color = primaryButtonTextColor(),
            style = getTypography().button
        )
    }

    val deleteButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.dp_button_delete),
            color = secondaryButtonTextColor(),
            style = getTypography().button
        )
    }
}
