/*
 * Keeps the guest profile screen's back-arrow icon and log-in label as single composable lambdas,
 * both colored from the current local scheme.
 */
package app.profile.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lfp.rac.R
import profile.colors.ColorSchemeLocal

internal object ProfileNotLoggedSingletons {
    /**
     * Throws if the scheme's guest back icon color is null.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Back",
            tint = ColorSchemeLocal.current.backIconButtonColorGuest!!
        )
    }
    /**
     * The RowScope receiver suits button content, and a null text color throws.
     */
    val logInButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.log_in),
            color = ColorSchemeLocal.current.textButtonLogInColorGuest!!
        )
    }
}
