/*
 * Keeps two composable lambdas for the hidden-content modal, one for the button label and one for
 * the text field placeholder. Both read their string resources and typography at composition time.
 */
package app.fenbevik

import theme.LocalColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import theme.buttonContentColor
import com.weldaria.maker.common.R
import theme.getTypography

object HiddenContentWarningSingletons {
    /**
     * Colored with buttonContentColor() so the label follows the theme's button content color.
     */
    val hiddenButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.hidden_modal_button),
            color = buttonContentColor(),
            style = getTypography().button10
        )
    }

    /**
     * Has no RowScope receiver, so it fits a plain placeholder slot.
     */
    val hiddenPlaceholderLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.hidden_modal_textfield_placeholder),
            color = LocalColors.current.text.primary,
            style = getTypography().formInput
        )
    }
}
