package com.weldaria.maker.ui.ralrivel.ui

internal suspend fun CreateRalriVelCoroutine(
    viewModel: RalriVelViewModel,
    name: String,
    number: String,
    pin: String,
    documentNumber: String
) {
    // Whatever the use case returns is stored as the new pass result, and no loading state is set
    // beforehand. The holder's name is the owner, the PIN the pass code, the document its type.
    viewModel.newRalriVelState.value = RalriVelViewModel.UiNewRalriVelState(
        newRalriVel = viewModel.newRalriVelUseCase(
            type = documentNumber,
            alias = pin,
            owner = name,
            number = number
        )
    )
}
