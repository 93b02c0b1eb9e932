/*
 * Holds the see-all button label as one composable lambda, created once with the object, so every
 * header passes the same instance as the Button content.
 */
package app.search

import theme.defaultContentColor
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lfp.rac.R
import theme.getTypography

object SearchHeaderSingletons {
    val seeAllLambda: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.see_all),
            color = defaultContentColor(),
            style = getTypography().button)
    }
}
