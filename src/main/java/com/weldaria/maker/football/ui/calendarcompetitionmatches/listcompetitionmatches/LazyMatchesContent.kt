package com.weldaria.maker.football.ui.calendarcompetitionmatches.listcompetitionmatches

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import games.GamesByCurrentWeek
import games.GamesItem
import app.matchlist.CalendarMatchItems
import variants.CalendarCompetitionVariant

/**
 * Emits one lazy item per match, and every item receives the full match list and the same index
 * rather than its own element.
 */
internal fun LazyListContentOrder(
    competitionSkeleton: GamesByCurrentWeek,
    viewModel: CalendarCompetitionMatchesViewModel,
    resources: CalendarCompetitionVariant,
    onMatchClick: (GamesItem) -> Unit,
    index: Int
): LazyListScope.() -> Unit = {
    items(
        items = competitionSkeleton.games
    ) {
        CalendarMatchItems(
            matches = competitionSkeleton.games,
            viewModel = viewModel,
            resources = resources,
            onMatchClick = onMatchClick,
            index = index,
        )
    }
}
