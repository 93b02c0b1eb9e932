/*
 * Validates three queries in turn on one SearchValidationViewModel and records the value and error
 * it holds after each. The result shows that the empty and the two-character queries get different
 * messages, while a three-character query gets none.
 */
package com.weldaria.maker.core.ui.search.validations

import androidx.lifecycle.SavedStateHandle
import com.lfp.rac.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchValidationViewModelTest {
    @Test
    fun emptyAndShortQueriesAreRefusedWithTheirOwnMessage() {
        val viewModel = SearchValidationViewModel(SavedStateHandle())
        val errors = listOf("", "ab", "abc").map {
            viewModel.validateInput(it)
            viewModel.searchState.value.value to viewModel.searchState.value.errorId
        }
        assertEquals(
            listOf("" to R.string.search_validator_empty, "ab" to R.string.search_validator_short, "abc" to null),
            errors
        )
    }
}
