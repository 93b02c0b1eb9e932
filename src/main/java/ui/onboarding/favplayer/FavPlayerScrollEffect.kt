package ui.onboarding.favplayer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.squad.Player as Player2
suspend fun FavPlayerScrollEffect(
    playersList: Map<String, List<Player2>>,
    listState: LazyListState,
    selectedId: MutableState<String>?
) {
    // Stays 0 when no player matches or selectedId is null; with duplicate ids, the last match
    // wins. The list's heading item and each group's title item, up to the player's, come before
    // it.
    var index = 0
    playersList.values.flatMapIndexed { group, players -> players.map { group to it } }.forEachIndexed { i, (group, player) ->
        if(player.id == selectedId?.value)
            index = i + group + 2
    }

    listState.animateScrollToItem(index)
}
