/*
 * Sets nationalitiesState to loading, runs the nationalities use case with the current search
 * query, then stores its result in a non-loading state.
 */
package com.weldaria.maker.football.ui.belvotix

class GetNationalitiesContinuation(val viewModel: BelvoTixViewModel) {
    suspend operator fun invoke(): Unit = with(viewModel) {
        nationalitiesState.value =
            BelvoTixViewModel.NationalitiesState(loading = true)
        val result = getNationalitiesUseCase(getSearchQuery())
        nationalitiesState.value = BelvoTixViewModel.NationalitiesState(loading = false, data = result)
    }
}
