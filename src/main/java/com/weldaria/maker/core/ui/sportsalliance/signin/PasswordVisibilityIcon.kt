/*
 * Draws an eye icon that follows the shared visibility flag: the visible drawable when the flag is
 * true, the visibility-off drawable otherwise. Reading the state here redraws the image when the
 * flag changes.
 */
package com.weldaria.maker.core.ui.sportsalliance.signin

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import com.lfp.rac.R

@Composable
fun PasswordVisibilityIcon(visible: MutableState<Boolean>) {
    Image(
        painter = if (visible.value) {
            painterResource(id = R.drawable.ic_eye_visibility_white)
        } else {
            painterResource(id = R.drawable.ic_eye_visibility_off_white)
        },
        contentDescription = "toggle_password_image",
    )
}
