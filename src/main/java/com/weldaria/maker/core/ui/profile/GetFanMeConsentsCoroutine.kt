package com.weldaria.maker.core.ui.profile

class GetFanMeConsentsCoroutine(private val viewModel: LegalConditionsViewModel) {

    suspend operator fun invoke() {
        viewModel.fanMeConsentsState.value = LegalConditionsViewModel.UiFanMeConsentsState(true)
        
        // With no initialValue, the use case gets an empty string rather than null.
        val uuid = viewModel.initialValue ?: ""
        val result = viewModel.fanMeConsentsUseCase.execute(uuid)
        
        viewModel.fanMeConsentsState.value = LegalConditionsViewModel.UiFanMeConsentsState(result = result)
    }
}
