package com.weldaria.maker.ui.ralrivel.ui

class EditRalriVelCoroutine(
    private val viewModel: RalriVelViewModel,
    private val passId: String,
    private val firstValue: String,
    private val secondValue: String,
    private val thirdValue: String,
    private val fourthValue: String
) {
    /**
     * The four values go through in the same order. The result is written once, with no
     * loading state before the call.
     */
    suspend operator fun invoke() {
        viewModel.editRalriVelState.value =
            RalriVelViewModel.UiEditRalriVelState(
                editRalriVel = viewModel.editRalriVelUseCase(
                    passId,
                    firstValue,
                    secondValue,
                    thirdValue,
                    fourthValue
                )
            )
    }
}
