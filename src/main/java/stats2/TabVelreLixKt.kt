/*
 * Lays out a team tab as a full-width column with 32dp bottom padding. It stacks drawGarroZa,
 * which receives the team id, above a video highlights drawer that forwards clicks to
 * onVideoClick. Each child gets 32dp top padding.
 */
package stats2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.VideoItem
import com.weldaria.maker.football.ui.teamdetailsingle.videohighlights.VideoHighLightsDrawer
import dorrenor.drawGarroZa

@Composable
fun TabVelreLix(teamId: String, onVideoClick: (VideoItem) -> Unit) {
    Column (modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start){
        drawGarroZa(Modifier.padding(top = 32.dp),teamId)
        // This drawer is given only the click callback, not teamId.
        VideoHighLightsDrawer(Modifier.padding(top = 32.dp), onVideoClick = onVideoClick)
    }
}
