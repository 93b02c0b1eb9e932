/*
 * Fetches the privacy policy for the current locale and publishes the result to
 * uiStatePrivacyPolicy.
 */
package com.weldaria.maker.core.ui.login

suspend fun LoginScreenViewModel.GetPrivacyPolicyCoroutine() {
    val result =
        getPrivacyPolicyUseCase(
            language.locale,
        )
    uiStatePrivacyPolicy.value = LoginScreenViewModel.UiStatePrivacyPolicy(result)
}
