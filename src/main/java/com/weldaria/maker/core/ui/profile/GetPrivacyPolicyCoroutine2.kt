package com.weldaria.maker.core.ui.profile

class GetPrivacyPolicyCoroutine2(private val viewModel: LegalConditionsViewModel) {

    suspend operator fun invoke() {
        // Loading is shown before the request; the result state below replaces it in one
        // assignment.
        viewModel.uiState.value = LegalConditionsViewModel.UiState(true)
        val name = viewModel.language.code.toString()
        val result = viewModel.privacyPolicyUseCase.execute(name)
        viewModel.uiState.value = LegalConditionsViewModel.UiState(result = result)
    }
}
