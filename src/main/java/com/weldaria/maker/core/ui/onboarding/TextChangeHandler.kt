/*
 * Copies each text change from an input into the given string state.
 */
package com.weldaria.maker.core.ui.onboarding

import androidx.compose.runtime.MutableState

class TextChangeHandler(
    private val text: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        text.value = it
    }
}
