package com.weldaria.maker.core.ui.profile

class GetFanMeConsentsCoroutine(private val viewModel: LegalConditionsViewModel) {

    suspend operator fun invoke() {
        viewModel.fanMeConsentsState.value = LegalConditionsViewModel.UiFanMeConsentsState(true)
        
        // With no token, the use case gets an empty string rather than null.
        val uuid = viewModel.token ?: ""
        val result = viewModel.getFanMeConsentsUseCase(uuid)
        
        viewModel.fanMeConsentsState.value = LegalConditionsViewModel.UiFanMeConsentsState(fanMeConsents = result)
    }
}
