/*
 * Grid cell renderer that takes the player at the given index of players.data and draws it,
 * passing onPlayerClick through to the display.
 */
package search.players

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import players.Player2
import data.search.SearchItemList

class PlayerGridItem(val players: SearchItemList<Player2>, val onPlayerClick: (Player2) -> Unit) :
    @Composable (LazyGridItemScope, Int) -> Unit {


    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {

        val player2 = players.data.get(index)
        DisplayPlayerSearch(player2, onPlayerClick)

    }

}
