/*
 * Callback that sets the captured Compose flag back to false.
 */
package com.weldaria.maker.core.ui.login

class ResetFlagAction(
    private val flag: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
