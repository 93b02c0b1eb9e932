/*
 * Callable that sets the shared accepted flag to true; repeated calls change nothing.
 */
package com.weldaria.maker.core.ui.profile

import androidx.compose.runtime.MutableState

class SetAcceptedAction (
    private val acceptedState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        acceptedState.value = true
    }
}
