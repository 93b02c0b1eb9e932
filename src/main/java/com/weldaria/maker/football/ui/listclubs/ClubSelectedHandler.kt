/*
 * Handles a repository error by writing it into the view model's paged state with the error flag
 * set.
 */
package com.weldaria.maker.football.ui.listclubs

import app.repositories.ErrorResult

internal class ClubSelectedHandler(private val viewModel: ClubsViewModel) :
    (ErrorResult) -> Unit {

    override fun invoke(errorResult: ErrorResult) {
        viewModel.pagedState.value =
            ClubsViewModel.UiErrorPagedState(error = true, errorType = errorResult)
    }

}
