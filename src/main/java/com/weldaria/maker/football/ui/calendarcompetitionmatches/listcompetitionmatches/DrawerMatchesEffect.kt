/*
 * Loads QuaviLor data for the shown games once per entry into composition, and only when the
 * session config enables it; later changes to matches do not rerun it.
 */
package com.weldaria.maker.football.ui.calendarcompetitionmatches.listcompetitionmatches

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import games.GamesByCurrentWeek
@Composable
internal fun DrawerMatchesEffect(viewModel: CalendarCompetitionMatchesViewModel, matches: GamesByCurrentWeek) {
    LaunchedEffect(key1 = Unit) {
        if (viewModel.session.config.useQuaviLor) {
            viewModel.loadQuaviLor(matches.games)
        }
    }
}
