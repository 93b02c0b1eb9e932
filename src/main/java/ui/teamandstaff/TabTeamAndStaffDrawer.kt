/*
 * Shows a team's squad drawer and video-highlights drawer in one column. Each drawer reports
 * through a setter callback whether it should be visible, and the setter writes that into a
 * remembered flag. When both flags are false, the column shows one empty-state message in place of
 * both drawers.
 */
package ui.teamandstaff

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.VideoItem
import app.squad.Player as Player2
import app.styles.player.MakerListPlayerColor
import app.styles.player.PlayerListType
import app.ui.error.EmptyView
import com.weldaria.maker.common.R
import com.weldaria.maker.football.ui.teamdetailsingle.teamandstaff.squad.SquadDrawer
import com.weldaria.maker.football.ui.teamdetailsingle.videohighlights.VideoHighLightsDrawer
import theme.LocalColorsOverrides

@Composable
fun TabTeamAndStaffDrawer(
    onPlayerClick: (Player2) -> Unit,
    onVideoClick: (VideoItem) -> Unit
) {
    // The flag starts true so the drawers are composed and get a chance to report. A false start
    // would show the empty view before either drawer ran.
    val isSquadVisible = remember {
        mutableStateOf<Boolean>(true)
    }
    val isVideoVisible = remember { mutableStateOf<Boolean>(true) }

    Column(
        Modifier
            .fillMaxWidth()
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Both flags must be false. If only one drawer reports false, both drawers stay composed.
        if (!isSquadVisible.value && !isVideoVisible.value) {
            EmptyView(stringResource(R.string.no_results_available))
        } else {
            MakerListPlayerColor(LocalColorsOverrides.current, PlayerListType.TEAM_DETAIL_LIST_PLAYER) {
                // Setters are remembered against their state object, so the drawers get the same
                // callback instance across recompositions.
                SquadDrawer(
                    modifier = Modifier.padding(top = 32.dp),
                    showContentPlayersModule = remember(isSquadVisible) { SquadVisibilitySetter(isSquadVisible) },
                    onPlayerClick = onPlayerClick
                )
                VideoHighLightsDrawer(
                    modifier = Modifier.padding(top = 32.dp),
                    onResult = remember(isVideoVisible) { VideoVisibilitySetter(isVideoVisible) },
                    onVideoClick = onVideoClick
                )
            }
        }
    }
}
