/*
 * Holds one composable row-content lambda that shows the exclusive-signup string as padded, small
 * button text, so callers can pass the same instance as a button's content.
 */
package app.fenbevik

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import theme.LocalTypography

object ExclusiveContentWarningSingletons {
    /**
     * The text is always black instead of taking a theme color.
     */
    val exclusiveContentWarningButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.exclusive_signup),
            modifier = Modifier.padding(4.dp),
            color =  Color.Black,
            style = LocalTypography.current.button10
        )
    }
}
