/*
 * Publishes a loading state, then replaces it with the download use case's result for the pass id,
 * so observers see loading before the outcome arrives.
 */
package com.weldaria.maker.ui.ralrivel.ui

class DownloadRalriVelCoroutine(
    private val viewModel: RalriVelViewModel,
    private val passId: String
) {
    suspend operator fun invoke() {
        viewModel.downloadRalriVelState.value =
            RalriVelViewModel.UiDownloadRalriVelState(
                loading = true
            )
        viewModel.downloadRalriVelState.value =
            RalriVelViewModel.UiDownloadRalriVelState(
                downloadRalriVel = viewModel.downloadRalriVelUseCase(passId)
            )
    }
}
