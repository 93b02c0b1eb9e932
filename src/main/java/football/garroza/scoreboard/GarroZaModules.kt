package football.garroza.scoreboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.classification.ClassificationItem
import app.fenbevik.getPlaceholderShieldByTheme
import app.fenbevik.loadImage
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.football.stats.DisplayCardsStatPlayer
import app.football.stats.findStat
import app.football.stats.formatStat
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
    fun cardsStats(yellow: Float, red: Float) {
        DisplayCardsStatPlayer(yellow, red)
    }

    /** A section title inside a module. */
    @Composable
    fun subtitle(text: String, modifier: Modifier = Modifier) {
        Text(text = text, modifier = modifier, color = LocalContentColor.current, style = getTypography().subtitle2)
    }

    /**
     * The name of team [teamId] in the standings [data], or with [shield] its shield URL; empty
     * when the team is not in the standings.
     */
    fun teamNameOrShield(data: List<ClassificationItem>, teamId: String, shield: Boolean): String {
        val team = data.firstOrNull { it.team.id == teamId }?.team ?: return ""
        return if (shield) team.getSmallImageUrl() else team.shortName.ifEmpty { team.name }
    }

    /**
     * The legend of the team-vs-competition bars: the team (shield and name) in the primary colour,
     * the competition ([leagueDomain]) in the secondary one, as the bars draw them.
     */
    @Composable
    fun subtitleTeamLeague(modifier: Modifier, teamName: String, teamShield: String, leagueDomain: String) {
        Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(getColors().colors.primary))
            loadImage(
                url = teamShield,
                modifier = Modifier.padding(start = 8.dp).size(16.dp),
                contentScale = ContentScale.Fit,
                placeholder = getPlaceholderShieldByTheme()
            )
            Text(text = teamName, modifier = Modifier.padding(start = 4.dp, end = 16.dp), color = LocalContentColor.current, style = getTypography().body2)
            Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(getColors().text.secondary))
            Text(text = leagueDomain, modifier = Modifier.padding(start = 8.dp), color = LocalContentColor.current, style = getTypography().body2)
        }
    }

    /**
     * Two values over one split bar, [teamValue] in the primary colour and [competitionValue] in the
     * secondary one, each part as wide as its share; a value that is 0 or not a number keeps a
     * sliver of weight 1. The optional title sits between the two numbers.
     */
    @Composable
    fun linearStats(titleRes: Int?, teamValue: Float, competitionValue: Float) {
        Column(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp), verticalArrangement = Arrangement.Top) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = teamValue.formatStat(), color = getColors().text.primary, style = getTypography().subtitle1)
                if (titleRes != null) {
                    Text(text = stringResource(titleRes), color = LocalContentColor.current, style = getTypography().body2)
                }
                Text(text = competitionValue.formatStat(), color = getColors().text.primary, style = getTypography().subtitle1)
            }
            Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp).height(4.dp)) {
                Box(modifier = Modifier.weight(barWeight(teamValue)).clip(CircleShape).height(4.dp).background(getColors().colors.primary))
                Box(modifier = Modifier.size(2.dp))
                Box(modifier = Modifier.weight(barWeight(competitionValue)).clip(CircleShape).height(4.dp).background(getColors().text.secondary))
            }
        }
    }

    private fun barWeight(value: Float): Float = if (value.isNaN() || value <= 0f) 1f else value
}
