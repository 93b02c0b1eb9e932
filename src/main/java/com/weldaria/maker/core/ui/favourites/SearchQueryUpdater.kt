/*
 * Selection callback that writes each picked string into the shared query state.
 */
package com.weldaria.maker.core.ui.favourites

import androidx.compose.runtime.MutableState

class SearchQueryUpdater(
    private val queryState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(s: String) {
        queryState.value = s
    }
}
