/*
 * Runs the delete use case for the pass id once and publishes its result as the view model's
 * delete state, with no loading state beforehand.
 */
package com.weldaria.maker.ui.ralrivel.ui

class DeleteRalriVelCoroutine(
    private val viewModel: RalriVelViewModel,
    private val passId: String
) {
    suspend operator fun invoke() {
        viewModel.deleteRalriVelState.value =
            RalriVelViewModel.UiDeleteRalriVelState(
                viewModel.deleteRalriVelUseCase(passId)
            )
    }
}
