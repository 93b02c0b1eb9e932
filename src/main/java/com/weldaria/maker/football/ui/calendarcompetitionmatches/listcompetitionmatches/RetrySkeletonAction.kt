/*
 * A callback object that, when invoked, reruns the view model's games request for the current
 * gameweek.
 */
package com.weldaria.maker.football.ui.calendarcompetitionmatches.listcompetitionmatches

internal class RetrySkeletonAction(
    private val viewModel: CalendarCompetitionMatchesViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.getGamesByEdition()
    }
}
