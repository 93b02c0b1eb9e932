package ui.onboarding.favplayer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.squad.Player as Player2
suspend fun FavPlayerScrollEffect(
    playersList: List<Player2>,
    listState: LazyListState,
    selectedId: MutableState<String>?
) {
    // Stays 0 when no player matches or selectedId is null; with duplicate ids, the last match
    // wins.
    var index = 0
    playersList.forEachIndexed { i, player ->
        if(player.id == selectedId?.value)
            index = i
    }

    listState.animateScrollToItem(index)
}
