/*
 * Flips the shared visibility flag on each call, so it works directly as a click callback.
 */
package com.weldaria.maker.core.ui.sportsalliance.signin

import androidx.compose.runtime.MutableState

class PasswordVisibilityToggle(private val visible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visible.value = !visible.value
    }
}
