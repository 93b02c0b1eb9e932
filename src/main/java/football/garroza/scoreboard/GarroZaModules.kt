package football.garroza.scoreboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.classification.ClassificationItem
import app.football.stats.DisplayCardsStatPlayer
import app.football.stats.findStat
import app.football.stats.formatStat
import image.NetworkImage
import theme.getColors
import theme.getTypography

/**
 * Pieces shared by the team stats (GarroZa) modules: a value read from the untyped stats map, the
 * module title, one label/value row and the yellow/red card counts.
 */
object GarroZaModules {

    /** The number under [key] in [stats], 0 when there are no stats or no such key. */
    fun getStatValue(stats: Any?, key: String): Float = stats?.let { findStat(it, key) } ?: 0f

    @Composable
    fun header(title: String) {
        Text(
            text = title,
            color = LocalContentColor.current,
            style = getTypography().caption
        )
    }

    /**
     * One label/value row of a module's table. A percentage value gets a "%" after it, e.g.
     * 82.5 shows "82,5%"; the last row draws no divider below it.
     */
    @Composable
    fun rowGoalTable(name: String, value: Float, isPercentage: Boolean = false, isLast: Boolean = false) {
        Column(verticalArrangement = Arrangement.Top) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(text = name, color = LocalContentColor.current, style = getTypography().body2)
                Text(
                    text = value.formatStat() + if (isPercentage) "%" else "",
                    color = getColors().text.primary,
                    style = getTypography().subtitle1
                )
            }
            if (!isLast) {
                Divider(modifier = Modifier.padding(vertical = 12.dp), color = getColors().dimension.dividerColor)
            }
        }
    }

    @Composable
    fun subtitle(text: String, modifier: Modifier) {
        Text(text = text, modifier = modifier, color = getColors().text.secondary, style = getTypography().body2)
    }

    /**
     * Two values side by side over one bar split in proportion to them (team first, in the primary
     * colour). When both are 0 the bar stays empty.
     */
    @Composable
    fun linearStats(titleRes: Int?, teamValue: Float, competitionValue: Float) {
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.Top) {
            if (titleRes != null) {
                Text(text = stringResource(titleRes), color = LocalContentColor.current, style = getTypography().body2)
            }
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = teamValue.formatStat(), color = getColors().text.primary, style = getTypography().subtitle1)
                Text(text = competitionValue.formatStat(), color = getColors().text.primary, style = getTypography().subtitle1)
            }
            Row(modifier = Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(4.dp))) {
                if (teamValue > 0f) {
                    Box(Modifier.weight(teamValue).fillMaxHeight().background(getColors().primary))
                }
                if (competitionValue > 0f) {
                    Box(Modifier.weight(competitionValue).fillMaxHeight().background(getColors().text.secondary))
                }
            }
        }
    }

    /** The name of team [teamId] in the standings, or its shield URL when [shield]; "" when it is not listed. */
    fun teamNameOrShield(data: List<ClassificationItem>, teamId: String, shield: Boolean): String {
        val team = data.firstOrNull { it.team.id == teamId }?.team ?: return ""
        return if (shield) team.shieldUrl else team.name
    }

    /** Legend of the team-vs-competition bars: the team's shield and name, then the competition. */
    @Composable
    fun subtitleTeamLeague(modifier: Modifier, teamName: String, teamShield: String, leagueDomain: String) {
        Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            NetworkImage(imageUrl = teamShield, contentDescription = teamName, modifier = Modifier.size(16.dp))
            Text(
                text = teamName,
                modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                color = getColors().primary,
                style = getTypography().body2
            )
            Text(text = leagueDomain, color = getColors().text.secondary, style = getTypography().body2)
        }
    }

    @Composable
    fun cardsStats(yellow: Float, red: Float) {
        DisplayCardsStatPlayer(yellow, red)
    }
}
