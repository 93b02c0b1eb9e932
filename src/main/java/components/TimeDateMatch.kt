/*
 * Draws a game's match block by running its status code through four checks in turn and showing
 * the display for the first one that holds, inside a box aligned to the top start.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.ads.cl0
import app.ui.games.DisplayErrorMatch
import app.ui.games.DisplayLiveMatch
import app.ui.games.DisplayPostMatch
import app.ui.games.DisplayPreMatch
import games.GamesItem
@Composable
fun TimeDateMatch(modifier: Modifier, gamesItem: GamesItem,) {

    val status = gamesItem.status.code
    // Order matters: if a code passes more than one check, only the earliest branch draws, and if
    // none pass, nothing is composed.
    when {
        cl0.h(status) -> Box(modifier,contentAlignment = Alignment.TopStart){ DisplayPreMatch(gamesItem) }
        cl0.e(status) -> Box(modifier,contentAlignment = Alignment.TopStart){ DisplayLiveMatch(gamesItem,
            gamesItem.status.shortName.ifEmpty { gamesItem.status.name }) }
        cl0.g(status) -> Box(modifier,contentAlignment = Alignment.TopStart){ DisplayPostMatch(gamesItem) }
        cl0.d(status) -> Box(modifier,contentAlignment = Alignment.TopStart){ DisplayErrorMatch(gamesItem) }
    }
}
