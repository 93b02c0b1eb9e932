/*
 * Keeps one save-changes label, drawn with the theme's button typography and content color, for
 * reuse as row-shaped content.
 */
package app.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lfp.rac.R
import theme.buttonContentColor
import theme.getTypography

internal object FavouriteTeamSingletons {
    /**
     * Created once with the object, so every caller gets the same lambda instance.
     */
    val saveButton: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.save_changes),
            style = getTypography().button,
            color = buttonContentColor()
        )
    }

}
