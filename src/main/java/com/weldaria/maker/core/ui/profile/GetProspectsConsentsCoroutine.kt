/*
 * Loads a prospect's consents into fanMeConsentsState, the state fans also use; a loading state is
 * replaced by one holding the result, and a missing prospectId is sent as "".
 */
package com.weldaria.maker.core.ui.profile

internal class GetProspectsConsentsCoroutine(private val viewModel: ConsentsAllViewModel) {
    suspend operator fun invoke() {
        viewModel.fanMeConsentsState.value = ConsentsAllViewModel.UiFanMeConsentsState(true)
        viewModel.fanMeConsentsState.value = ConsentsAllViewModel.UiFanMeConsentsState(
            fanMeConsents = viewModel.getProspectConsentsUseCase(viewModel.session.fan?.prospectId ?: "")
        )
    }
}
