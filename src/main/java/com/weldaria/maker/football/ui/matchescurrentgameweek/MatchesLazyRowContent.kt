/*
 * Supplies a lazy row's content as a function object that emits one item per game in the gameweek,
 * each drawn by ItemsContent with the click callback.
 */
package com.weldaria.maker.football.ui.matchescurrentgameweek

import androidx.compose.foundation.lazy.LazyListScope
import games.GamesByCurrentWeek
import games.GamesItem
import lazylist.ItemsContent

class MatchesLazyRowContent(
    private val gameweek: GamesByCurrentWeek,
    private val onMatchClick: (GamesItem) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val list = gameweek.games
        scope.items(count = list.size) { index -> ItemsContent(list, index, onMatchClick) }
    }
}
