/*
 * Wraps a click callback so each invocation runs it at once, then launches a coroutine in the
 * given scope that sets visibleState to true after a delay.
 */
package com.weldaria.maker.core.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DelayedVisibilityLauncher(
    private val onClick: () -> Unit,
    val scope: CoroutineScope,
    val visibleState: MutableState<Boolean>
    ): () -> Unit {

    override operator fun invoke() {
        onClick()
        scope.launch {
            DelayedVisibilityCoroutine(visibleState)()
        }
    }

}
