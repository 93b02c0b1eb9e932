package com.weldaria.maker.ui.ralrivel.ui

private suspend fun CreateRalriVelCoroutine(
    viewModel: RalriVelViewModel,
    name: String,
    surname: String,
    documentNumber: String,
    documentType: String
) {
    // Whatever the use case returns is stored as idRalriVel, and no loading state is set
    // beforehand.
    viewModel.newRalriVelState.value = RalriVelViewModel.UiNewRalriVelState(
        idRalriVel = viewModel.newRalriVelUseCase(
            name = name,
            surname = surname,
            documentNumber = documentNumber,
            documentType = documentType
        )
    )
}
