/*
 * Picks a list-row display for a game using the same four checks in the same order as
 * TimeDateMatch, and draws it in a top-start aligned box.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.ads.cl0
import app.ui.games.DisplayErrorMatchList
import app.ui.games.DisplayLiveMatchList
import app.ui.games.DisplayPostMatchList
import app.ui.games.DisplayPreMatchList
import games.GamesItem
@Composable
fun TimeDateMatchList(modifier: Modifier, gamesItem: GamesItem) {

    val status = gamesItem.status.code
    when {
        cl0.h(status) -> Box(modifier,contentAlignment = Alignment.TopStart){ DisplayPreMatchList(gamesItem) }
        // The live label is the short status name, or the full name only when the short one is
        // empty, so a blank but non-empty short name is still shown.
        cl0.e(status) -> Box(modifier,contentAlignment = Alignment.TopStart){ DisplayLiveMatchList(gamesItem,
            gamesItem.status.shortName.ifEmpty { gamesItem.status.name }) }
        cl0.g(status) -> Box(modifier,contentAlignment = Alignment.TopStart){ DisplayPostMatchList(gamesItem) }
        cl0.d(status) -> Box(modifier,contentAlignment = Alignment.TopStart){ DisplayErrorMatchList(gamesItem) }
    }
}
