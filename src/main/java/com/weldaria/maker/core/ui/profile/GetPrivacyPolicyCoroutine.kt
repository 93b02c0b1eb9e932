package com.weldaria.maker.core.ui.profile

internal class GetPrivacyPolicyCoroutine(private val viewModel: ConsentsAllViewModel) {
    suspend operator fun invoke() {
        // The loading flag shows until the use case returns, then its result replaces it.
        viewModel.privacyPolicyState.value = ConsentsAllViewModel.PrivacyPolicyState(true)
        val result = viewModel.privacyPolicyUseCase(
            viewModel.language.code.toString()
        )
        viewModel.privacyPolicyState.value = ConsentsAllViewModel.PrivacyPolicyState(result = result)
    }
}
