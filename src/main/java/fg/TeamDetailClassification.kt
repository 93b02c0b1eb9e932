/*
 * Renders one team's view of the league table at full screen height. Each standings row from the
 * stats object is copied into a ClassificationItem, and the rows are sorted by position. A section
 * header, the table header and a divider are drawn first, followed by a lazy list of the rows. The
 * same teamId is passed to every row drawer.
 */
package fg

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.classification.ClassificationItem
import app.classification.Gameweek
import app.stats.StatsInfo
import app.data.model.TeamMatch as TeamInfo
import app.components2.SectionHeader
import classification.ClassificationItemDrawer
import com.weldaria.maker.common.R
import classification.createHeaderTable
import theme.LocalColors
import theme.classification.LocalClassificationColors

@Composable
fun TeamDetailClassificationDrawer(modifier: Modifier, garroZa: StatsInfo, teamId: String) {
    // The gameweek is not read from the row: every item gets the same Gameweek of empty strings
    // and 0.
    val items = garroZa.standings.map {
        val team = it.team
        // id takes the row's own id, while team.id comes from the nested team.
        ClassificationItem(
            goalDifference = it.goalDifference,
            gameweek = Gameweek("", "", "", 0),
            group = it.group,
            qualify = it.qualify,
            caption = it.caption,
            team = TeamInfo(
                id = team.id,
                teamMaster = team.teamMaster,
                name = team.name,
                shortName = team.shortName,
                nickname = team.nickname,
                displayName = team.displayName,
                slug = team.slug,
                image = team.image,
                shield = team.shield,
                shieldUrl = team.shieldUrl,
                streakGame = team.streakGame,
                ownTeam = team.ownTeam,
                webPageUrl = team.webPageUrl,
                facebookUrl = team.facebookUrl,
                twitterUrl = team.twitterUrl,
                instagramUrl = team.instagramUrl,
            ),
            id = it.id,
            played = it.played,
            points = it.points,
            won = it.won,
            drawn = it.drawn,
            lost = it.lost,
            goalsFor = it.goalsFor,
            goalsAgainst = it.goalsAgainst,
            position = it.position,
            previousPosition = it.previousPosition,
        )
    }.sortedBy { it.position }

    val configuration = LocalConfiguration.current
    // The column height is fixed to the screen height, not the content height. For example, an 800
    // dp screen gives an 800 dp column however many rows there are.
    val interHeight = Modifier.height(configuration.screenHeightDp.dp)

    // The padding comes after the height and background, so the 32 dp sits inside the fixed height
    // and is painted with the background colour.
    Column(
        modifier = modifier
            .then(interHeight)
            .background(LocalColors.current.dimension.backgroundColor)
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Box(modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)){
            SectionHeader(stringResource(R.string.classification))
        }
        createHeaderTable()

        Divider(
            color = LocalClassificationColors.current.headerDividerColor!!
        )

        LazyColumn() {
            // Each row is 47 dp tall and is followed by its own divider, so the last row also gets
            // one.
            items(items) { item ->
                ClassificationItemDrawer(item = item, rowHeight = 47.dp, teamId = teamId)
                Divider(
                    color = LocalClassificationColors.current.itemDividerColor!!,
                )
            }
        }
    }

}
