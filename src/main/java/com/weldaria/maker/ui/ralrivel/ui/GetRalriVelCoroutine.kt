/*
 * Marks the pass state as loading, awaits the lookup by id, then replaces the state with the
 * result and loading cleared.
 */
package com.weldaria.maker.ui.ralrivel.ui

internal suspend fun GetRalriVelCoroutine(
    viewModel: RalriVelViewModel,
    idRalriVel: String
) {
    viewModel.ralriVelState.value = RalriVelViewModel.UiRalriVelState(loading = true)
    viewModel.ralriVelState.value = RalriVelViewModel.UiRalriVelState(
        loading = false,
        ralriVel = viewModel.getRalriVelByIdUseCase(idRalriVel)
    )
}
