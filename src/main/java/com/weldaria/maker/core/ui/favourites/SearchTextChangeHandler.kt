/*
 * Callback for search field changes: it stores the typed text and sets hasText to true only when
 * that text is non-empty.
 */
package com.weldaria.maker.core.ui.favourites

import androidx.compose.runtime.MutableState

class SearchTextChangeHandler(
    private val text: MutableState<String>,
    private val hasText: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(it: String) {
        text.value = it
        hasText.value = text.value.isNotEmpty()
    }
}
