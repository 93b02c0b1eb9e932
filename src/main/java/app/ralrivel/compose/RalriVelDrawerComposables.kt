/*
 * Provides the text content for an add button as a RowScope composable lambda, using the theme's
 * primary button text colour and button typography.
 */
package app.ralrivel.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import theme.buttonContentColor as primaryButtonTextColor
import com.lfp.rac.R
import theme.getTypography

object RalriVelDrawerComposables {

    val addButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.dp_button_add),
            color = primaryButtonTextColor(),
            style = getTypography().button
        )
    }

}
