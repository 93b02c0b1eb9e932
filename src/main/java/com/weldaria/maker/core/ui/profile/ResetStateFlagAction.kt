/*
 * Wraps a Compose Boolean state as a no-argument callback that sets it to false.
 */
package com.weldaria.maker.core.ui.profile

import androidx.compose.runtime.MutableState

internal class ResetStateFlagAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
