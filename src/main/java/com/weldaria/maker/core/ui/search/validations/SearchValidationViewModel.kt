/*
 * Validates a search query and saves the result under the "search" key of the saved state, so the
 * UI can observe it as a flow and it survives process recreation.
 */
package com.weldaria.maker.core.ui.search.validations

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.lfp.rac.R
import form.input.InputFormWrapper

class SearchValidationViewModel(
    private val handle: SavedStateHandle,
) : ViewModel() {

    val searchState = handle.getStateFlow("search", InputFormWrapper())

    fun validateInput(input: String) {
        val errorMessage = when {
            input.isEmpty() -> R.string.search_validator_empty
            // Example: "ab" is not empty but shorter than 3, so it gets the short message; "abc"
            // stores a null error.
            input.length < 3 -> R.string.search_validator_short
            else -> null
        }
        handle["search"] =
            searchState.value.copy(
                value = input,
                errorId = errorMessage,
            )
    }

}
