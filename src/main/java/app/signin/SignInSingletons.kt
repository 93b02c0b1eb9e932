/*
 * Defines a shared label showing the localized enter string with a fixed color and the button10
 * text style.
 */
package app.signin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.lfp.rac.R
import theme.LocalTypography

/**
 * The RowScope receiver lets it serve as row content, such as a button's content slot.
 */
internal val buttonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.enter), color = Color(4279631915L), style = LocalTypography.current.button10)
}
