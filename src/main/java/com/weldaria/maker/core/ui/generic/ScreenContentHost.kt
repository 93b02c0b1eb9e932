/*
 * Renders whatever composable content the shared MutableState currently holds, recomposing when
 * that content is replaced.
 */
package com.weldaria.maker.core.ui.generic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ScreenContentHost(private val state: MutableState<@Composable () -> Unit>) {

    @Composable
    operator fun invoke() {
        state.value()
    }
}
