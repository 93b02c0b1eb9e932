/*
 * Moves the onboarding page forward by one, with no upper bound check.
 */
package com.weldaria.maker.core.ui.onboarding

import androidx.compose.runtime.MutableState

class NextPageAction(
    private val page: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        page.value += 1
    }
}
