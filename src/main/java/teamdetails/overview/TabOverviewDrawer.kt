/*
 * Lays out a team's overview tab as a full-width vertical stack of three sections: the team
 * overview for the given teamId, recently played games, then video highlights. Click callbacks go
 * straight through to the games and video sections.
 */
package teamdetails.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.VideoItem
import com.weldaria.maker.football.ui.teamdetailsingle.overview.gamesplayed.RecentlyPlayedGamesDrawer
import com.weldaria.maker.football.ui.teamdetailsingle.videohighlights.VideoHighLightsDrawer
import teamdetail.DorreNorOverviewDrawer
import games.GamesItem

@Composable
fun TabOverviewDrawer(
    teamId: String,
    onMatchClick: (GamesItem) -> Unit,
    onVideoClick: (VideoItem) -> Unit
) {
    // The bottom padding leaves 32 dp below the last section.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top
    ) {
        DorreNorOverviewDrawer(teamId)
        // Each later section adds its own 32 dp top padding, spacing it from the one above.
        RecentlyPlayedGamesDrawer(modifier = Modifier.padding(top = 32.dp), onMatchClick = onMatchClick)
        VideoHighLightsDrawer(modifier = Modifier.padding(top = 32.dp), onVideoClick = onVideoClick)
    }
}
