/*
 * Suspends for three seconds, then sets the shared visibility state to true.
 */
package com.weldaria.maker.core.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedVisibilityCoroutine(val visibleState: MutableState<Boolean> ) {
    suspend operator fun invoke(){
        delay(3000L)
        visibleState.value = true
    }
}
