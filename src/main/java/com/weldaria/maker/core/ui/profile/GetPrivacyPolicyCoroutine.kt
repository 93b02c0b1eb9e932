/*
 * Fetches the privacy policy for the current locale, publishing a loading UiState and then a fresh
 * UiState holding the result.
 */
package com.weldaria.maker.core.ui.profile

internal class GetPrivacyPolicyCoroutine(private val viewModel: ConsentsAllViewModel) {
    suspend operator fun invoke() {
        viewModel.privacyPolicyState.value = ConsentsAllViewModel.UiState(true)
        val result = viewModel.getPrivacyPolicyUseCase(
            viewModel.language.locale
        )
        viewModel.privacyPolicyState.value = ConsentsAllViewModel.UiState(privacyPolicy = result)
    }
}
