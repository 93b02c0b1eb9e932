/*
 * Holds one row-content lambda that shows the update button's label as white text in the button10
 * style.
 */
package app.maker.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.lfp.rac.R
import theme.LocalTypography

internal object FirebaseRemoteConfigSingletons {
    /**
     * The RowScope receiver lets this lambda be passed directly as a button's content slot.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.frc_update_button),
            style = LocalTypography.current.button10,
            color = Color.White
        )
    }
}
