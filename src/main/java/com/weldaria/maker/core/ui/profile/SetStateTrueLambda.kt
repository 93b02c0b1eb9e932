/*
 * A no-argument function value that sets the held Boolean state to true.
 */
package com.weldaria.maker.core.ui.profile

import androidx.compose.runtime.MutableState

class SetStateTrueLambda(private val state: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        state.value = true
    }
}
