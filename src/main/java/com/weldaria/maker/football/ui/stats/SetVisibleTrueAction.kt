/*
 * Callable object that sets the wrapped Boolean Compose state to true when invoked.
 */
package com.weldaria.maker.football.ui.stats

import androidx.compose.runtime.MutableState

class SetVisibleTrueAction(val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
