/*
 * Stacks a back bar titled with the team name above a full-width box, where the shield overlaps
 * the bottom-left corner of the header image.
 */
package app.ui.teamdetailsingle

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.squad.Team
import app.ui.topbar.BackTopBar
import com.weldaria.maker.football.ui.teamdetailsingle.TeamDetailSingleViewModel
import image.NetworkImage

/**
 * Team detail header: the back bar with the team name over the header image the view model
 * resolved (headerImageUrl), and the team shield below it.
 */
@Composable
fun HeaderDrawer(team: Team, viewModel: TeamDetailSingleViewModel, onBack: () -> Unit) {
    Column {
        BackTopBar(title = team.name, onBack = onBack)
        Box(Modifier.fillMaxWidth()) {
            // The image fills the full width at 180dp high and is cropped to cover it. Its alt
            // text comes from the team's header image, not from the view model.
            NetworkImage(
                imageUrl = viewModel.headerImageUrl.value,
                contentDescription = team.headerImage.alt,
                modifier = Modifier.fillMaxWidth().height(180.dp),
                contentScale = ContentScale.Crop
            )
            // It is drawn after the header so it sits on top, inset 16dp from the bottom-left
            // corner at 64dp square.
            NetworkImage(
                imageUrl = team.shieldUrl,
                contentDescription = team.name,
                modifier = Modifier.align(Alignment.BottomStart).padding(16.dp).size(64.dp)
            )
        }
    }
}
