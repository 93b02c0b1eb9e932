package com.weldaria.maker.football.ui.calendarcompetitionmatches.listcompetitionmatches

import androidx.compose.foundation.lazy.LazyListScope
import games.GamesByCurrentWeek
import games.GamesItem
import app.matchlist.CalendarMatchItems
import variants.CalendarCompetitionVariant

/**
 * Emits one lazy item per match; every item receives the full match list and its own index.
 */
internal fun LazyListContentOrder(
    competitionSkeleton: GamesByCurrentWeek,
    viewModel: CalendarCompetitionMatchesViewModel,
    resources: CalendarCompetitionVariant,
    onMatchClick: (GamesItem) -> Unit,
): LazyListScope.() -> Unit = {
    items(
        count = competitionSkeleton.games.size
    ) { index ->
        CalendarMatchItems(
            matches = competitionSkeleton.games,
            viewModel = viewModel,
            state = resources,
            onClick = onMatchClick,
            changed = 0,
        )(this, index)
    }
}
