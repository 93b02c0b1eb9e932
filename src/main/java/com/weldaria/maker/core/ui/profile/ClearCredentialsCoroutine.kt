package com.weldaria.maker.core.ui.profile

internal class ClearCredentialsCoroutine(private val viewModel: ConsentsAllViewModel) {
    suspend operator fun invoke() {
        // Wraps whatever logoutUseCase returns in a new UiClearCredentialsState, replacing the previous
        // one.
        viewModel.clearCredentialsState.value = ConsentsAllViewModel.UiClearCredentialsState(
            viewModel.logoutUseCase(),
        )
    }
}
