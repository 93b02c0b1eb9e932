package fg

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.classification.ClassificationItem
import app.classification.Gameweek
import app.stats.StatsInfo
import app.data.model.TeamMatch as TeamInfo
import app.ui.teamdetailsingle.TeamDetailSingleHeader
import classification.ClassificationItemDrawer
import com.weldaria.maker.common.R
import football.ui.classificationmatchcenter.createHeaderTable
import signin.widget.modifierHeight
import theme.LocalColors
import theme.classification.LocalClassificationColors

@Composable
fun TeamDetailClassificationDrawer(modifier: Modifier, garroZa: StatsInfo, teamId: String) {
    // Each stats row becomes a ClassificationItem, sorted by position ascending, so rows show in
    // table order whatever order the input arrives in.
    val items = garroZa.items.map {
        val team = it.team
        // rivalTeamId takes the row's own id, while teamInfo.id comes from the nested team.
        ClassificationItem(
            goalDifference = it.goalDifference,
            gameweek = Gameweek("", "", "", 0),
            groupId = it.group,
            qualify = it.qualify,
            caption = it.caption,
            teamInfo = TeamInfo(
                id = team.id,
                teamMasterId = team.teamMaster,
                name = team.name,
                shortName = team.shortName,
                nickName = team.nickname,
                displayName = team.displayName,
                slug = team.slug,
                image = team.image,
                shield = team.shield,
                streakGame = team.streakGame,
                ownTeam = team.ownTeam,
                webPageUrl = team.webPageUrl,
                facebookUrl = team.facebookUrl,
                twitterUrl = team.twitterUrl,
                instagramUrl = team.instagramUrl,
            ),
            rivalTeamId = it.id,
            pg = it.played,
            points = it.points,
            wonGames = it.won,
            draws = it.drawn,
            lossGames = it.lost,
            goalsScored = it.goalsFor,
            goalsReceived = it.goalsAgainst,
            position = it.position,
            previousPosition = it.previousPosition,
        )
    }.sortedBy { it.position }

    val configuration = LocalConfiguration.current
    // Derived from the current screen height in dp, so it follows configuration changes.
    val interHeight = configuration.screenHeightDp.modifierHeight()

    // The height constraint comes before background, so the colour fills only the constrained
    // area.
    Column(
        modifier = modifier
            .then(interHeight)
            .background(LocalColors.current.backgroundColor)
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Box(modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)){
            TeamDetailSingleHeader(strRes = R.string.classification)
        }
        createHeaderTable()

        // The !! throws NullPointerException if the theme leaves this colour null.
        Divider(
            color = LocalClassificationColors.current.headerDividerColor!!
        )

        LazyColumn() {
            // Every row, the last included, gets its own divider below it, and each drawer
            // receives the same teamId.
            items(items) { item ->
                ClassificationItemDrawer(item = item, height = 47.dp, teamId)
                Divider(
                    color = LocalClassificationColors.current.itemDividerColor!!,
                )
            }
        }
    }

}
