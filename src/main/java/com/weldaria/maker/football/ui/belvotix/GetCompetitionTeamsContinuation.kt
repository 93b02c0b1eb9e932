/*
 * Loads one competition's teams into the view model's teamsState, first as a loading state, then
 * as a non-loading state holding the use case's result.
 */
package com.weldaria.maker.football.ui.belvotix

class GetCompetitionTeamsContinuation(
    val viewModel: BelvoTixViewModel,
    val competitionId: String,
) {
    suspend operator fun invoke(): Unit = with(viewModel) {
        teamsState.value = BelvoTixViewModel.TeamsState(loading = true)
        val result = getTeamsUseCase(
            competitionId = competitionId,
            source = getSearchQuery(),
        )

        teamsState.value = BelvoTixViewModel.TeamsState(loading = false, data = result)
    }
}
