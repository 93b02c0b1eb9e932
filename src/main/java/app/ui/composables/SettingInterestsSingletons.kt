/*
 * Provides one shared save-changes label, a RowScope-typed composable styled with the theme's
 * button typography and content color.
 */
package app.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lfp.rac.R
import theme.buttonContentColor
import theme.getTypography

internal object SettingInterestsSingletons {
    /**
     * Stored in an object, so the lambda is built once and reused by every caller.
     */
    val saveButton: @Composable (RowScope.() -> Unit) = {
            Text(
                text = stringResource(id = R.string.save_changes),
                style = getTypography().button,
                color = buttonContentColor()
            )
        }

}
