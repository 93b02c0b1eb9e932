/*
 * A reusable (ErrorResult) -> Unit callback that replaces the view model's error state with an
 * error-flagged state carrying the given result.
 */
package com.weldaria.maker.ui.ralrivel.ui

import app.repositories.ErrorResult

class ErrorStateUpdater (private val viewModel: RalriVelViewModel) :
    (ErrorResult) -> Unit {
    override fun invoke(errorResult: ErrorResult) {
        viewModel.errorState.value = RalriVelViewModel.UiErrorPagedState(
            error = true,
            errorType = errorResult
        )
    }
}
