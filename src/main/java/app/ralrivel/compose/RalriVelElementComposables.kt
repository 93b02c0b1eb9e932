/*
 * Provides the text content for an edit button as a RowScope composable lambda.
 */
package app.ralrivel.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lfp.rac.R
import theme.getTypography
import theme.secondaryButtonContentColor as secondaryButtonTextColor

object RalriVelElementComposables {

    /**
     * The text gets 4 dp of horizontal padding on each side and is drawn in the secondary button
     * colour with button typography.
     */
    val editButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.dp_button_edit),
            modifier = Modifier.padding(start = 4.dp, end = 4.dp),
            color = secondaryButtonTextColor(),
            style = getTypography().button
        )
    }

}
