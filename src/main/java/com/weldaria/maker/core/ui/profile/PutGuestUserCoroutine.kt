/*
 * Submits a guest's consents and optional ids with no session token, publishing a loading
 * UiStatePutGuest and then one holding the result.
 */
package com.weldaria.maker.core.ui.profile

internal class PutGuestUserCoroutine(
    private val viewModel: ConsentsAllViewModel,
    private val consentIds: List<String>,
    private val optionalIds: List<String>
) {
    suspend operator fun invoke() {
        viewModel.putGuestState.value = ConsentsAllViewModel.UiStatePutGuest(true)
        val result = viewModel.putGuestUserUseCase(consentIds, optionalIds)
        viewModel.putGuestState.value = ConsentsAllViewModel.UiStatePutGuest(result = result)
    }
}
