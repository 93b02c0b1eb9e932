/*
 * Fetches the privacy policy for the current locale, publishing a loading UiState before the call
 * and a state holding the result after it.
 */
package com.weldaria.maker.core.ui.profile

class GetPrivacyPolicyCoroutine2(private val viewModel: LegalConditionsViewModel) {

    suspend operator fun invoke() {
        viewModel.uiState.value = LegalConditionsViewModel.UiState(true)
        val name = viewModel.language.locale
        val result = viewModel.getPrivacyPolicyUseCase(name)
        viewModel.uiState.value = LegalConditionsViewModel.UiState(privacyPolicy = result)
    }
}
