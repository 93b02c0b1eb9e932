/*
 * Provides a shared log-in label in RowScope form, colored with the guest log-in text color from
 * ProfileColor.colors; composing it throws if that color is null.
 */
package app.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lfp.rac.R
import profile.colors.ProfileColor

internal object ProfileNotLoggedSingletons {
    val notLogged: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.log_in),
            color = ProfileColor.colors.textButtonLogInColorGuest!!
        )
    }
}
