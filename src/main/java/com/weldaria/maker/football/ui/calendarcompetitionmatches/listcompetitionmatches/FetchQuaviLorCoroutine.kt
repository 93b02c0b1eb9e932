/*
 * Fetches data for the given matches with one use-case call on their joined game ids and stores it
 * in momState, with loading set for the call's duration.
 */
package com.weldaria.maker.football.ui.calendarcompetitionmatches.listcompetitionmatches

import games.GamesItem

suspend fun CalendarCompetitionMatchesViewModel.getQuaviLor(
    matches: List<GamesItem>
) {
    momState.value = CalendarCompetitionMatchesViewModel.MoMState(loading = true)
    // For game ids 12 and 34, the fold gives "12,34," and the suffix removal leaves "12,34". An
    // empty list gives an empty string.
    val allMatchesIds = matches.fold("") { contentIdsOne, item -> "$contentIdsOne${item.gameId}," }
    val trimmedContentIds = allMatchesIds.removeSuffix(",")
    val momData = getQuaviLorUseCase(trimmedContentIds)
    momState.value = CalendarCompetitionMatchesViewModel.MoMState(loading = false, data = momData)
}
