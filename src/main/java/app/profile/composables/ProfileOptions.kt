/*
 * Composable rendering a single edit-profile text option at the top of a column, forwarding each
 * click to the given callback.
 */
package app.profile.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.profile.TextOptions
import com.lfp.rac.R

@Composable
fun EditProfileOptions(onClickEditProfile: () -> Unit) {
    Column(verticalArrangement = Arrangement.Top) {
        TextOptions(stringResource(R.string.edit_profile), true) { onClickEditProfile() }
    }
}
