/*
 * Holds one shared label composable that shows the localized save-changes text in the theme's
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

internal object FavouritePlayerSingletons {
    /**
     * Typed as RowScope content, so it fits row-based slots such as button content.
     */
    val saveButton: @Composable (RowScope.() -> Unit) = {
            Text(
                text = stringResource(id = R.string.save_changes),
                style = getTypography().button,
                color = buttonContentColor()
            )
        }

}
