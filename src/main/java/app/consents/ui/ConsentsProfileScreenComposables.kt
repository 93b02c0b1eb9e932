/*
 * Defines two Row-scoped button labels for the adjust and cancel buttons; each reads its string
 * through the current composition's Context and sets no style or color, so Text uses its defaults.
 */
package app.consents.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.lfp.rac.R

val adjustSettingsButtonLambda: @Composable (RowScope.() -> Unit) = {
    val context = LocalContext.current
    Text(
        text = context.getString(R.string.consents_att_error_adjust_adjust_button),
    )
}

val cancelAdjustButtonLambda: @Composable (RowScope.() -> Unit) = {
    val context = LocalContext.current
    Text(
        text = context.getString(R.string.consents_att_error_adjust_cancel_button),
    )
}
