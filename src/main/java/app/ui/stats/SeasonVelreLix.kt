/*
 * Renders a season-statistics comparison between a match's home and away teams.
 * SeasonStatListDrawer is the entry point: it draws nothing when there is no data, otherwise it
 * shows a title, StatHeader and SeasonStatDrawer. SeasonStatDrawer matches each team to its stats
 * object by team id. It reads each value with findStatValue and passes the pairs to
 * DisplayAccumulatedStat rows and a final ShowCardsAccumulatedStats row. No state is kept, so
 * every value is looked up again on each recomposition.
 */
package app.ui.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.data.model.Match
import app.repositories.ErrorResult
import app.ui.error.ErrorView
import com.weldaria.maker.common.R
import com.weldaria.maker.football.R as FootballR
import stats.AccumulatedStatItem
import stats.AccumulatedStatsInfo
import theme.LocalTypography
import theme.getColors
import theme.getSpacings
import theme.getTypography

// Returns the value of the last entry whose key matches, or 0 if stats is not a map or has no such key.
fun findStatValue(stats: Any?, key: String): Float {
    // A safe cast, so a stats object that is not a map falls through to the 0f default instead of
    // throwing.
    val map = stats as? Map<*, *>
    var value = 0f
    if (map != null) {
        for (entry in map.entries) {
            // Keys are cast to String and values to Number without checks, so the map is expected
            // to hold only those types.
            if ((entry.key as String) == key) {
                // Any numeric type is widened to Float; for example, an Int 12 becomes 12f and a
                // Double 54.3 becomes 54.3f.
                value = (entry.value as Number).toFloat()
            }
        }
    }
    return value
}

/**
 * Lays out one row: home yellow, home red, the discipline label, away yellow and away red. Each
 * count is passed to DisplayCard with its card drawable, and SpaceEvenly spreads the five children
 * evenly across the width.
 */
@Composable
fun ShowCardsAccumulatedStats(
    homeTeamYC: Float,
    homeTeamRC : Float,
    awayTeamYC: Float,
    awayTeamRC : Float
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        DisplayCard(FootballR.drawable.ic_yellow_card, homeTeamYC )
        DisplayCard(FootballR.drawable.ic_red_card,homeTeamRC)

        Text(
            text = stringResource(R.string.discipline),
            color = getColors().text().primary(),
            style = getTypography().body20
        )

        DisplayCard(FootballR.drawable.ic_yellow_card, awayTeamYC)
        DisplayCard(FootballR.drawable.ic_red_card,awayTeamRC )

    }
}

/**
 * Draws one stat as two rows in a fixed 50dp height: the home value, label and away value, then a
 * thin bar split between the teams in proportion to their values.
 */
@Composable
fun DisplayAccumulatedStat(
    label: Int,
    homeTeamValue: Float,
    awayTeamValue: Float,
    isPercent: Boolean = false
) {
    Column(modifier = Modifier
        .height(50.dp)
        .padding(
            horizontal = getSpacings().large,
            vertical = 8.dp
        ),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HighlightedText(
                color =getColors().colors.primary,
                text = if (isPercent) "${homeTeamValue}%" else "${homeTeamValue.toInt()}"
            )
            // Weight 1f gives the label all the width left between the two numbers, which keeps it
            // centred whatever the numbers' widths.
            Box(modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                Text(text = stringResource(label), color = getColors().text().primary(),
                    textAlign = TextAlign.Center,
                    style = getTypography().body20)

            }

            HighlightedText(color =getColors().text.secondary,
                text = if (isPercent) "${awayTeamValue}%" else "${awayTeamValue.toInt()}")
        }

        Spacer(modifier = Modifier.size(getSpacings().small))

            Row(modifier = Modifier
                .height(4.dp)
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start) {
                // Compose row weights must be positive, so a zero value is drawn as weight 1f.
                // With home 6 and away 2, the bars split the width 6:2 (75% and 25%, less the 2dp
                // gap). With both at 0 the split is 1:1, and with home 0 and away 5 it is 1:5, so
                // a zero side still shows a sliver.
                Box(modifier = Modifier
                    .weight(if (homeTeamValue == 0f) 1f else homeTeamValue)
                    .clip(RoundedCornerShape(50, 50, 50, 50))
                    .fillMaxHeight()
                    .background(getColors().colors.primary)
                )
                // Fixed 2dp gap that visually separates the home and away bars.
                Spacer(modifier = Modifier.size(2.dp))
                Box(modifier = Modifier
                    .weight(if (awayTeamValue == 0f) 1f else awayTeamValue)
                    .clip(RoundedCornerShape(50, 50, 50, 50))
                    .fillMaxHeight()
                    .background(getColors().text.secondary)
                )
            }

    }
}

/**
 * Reads title50 straight from LocalTypography, not through getTypography as the other text in this
 * file does.
 */
@Composable
fun HighlightedText(color : Color, text : String) {
    Text(
        text = text ,
        color = color,
        style = LocalTypography.current.title50
    )
}

@Composable
fun SeasonStatDrawer(accumulatedStats : List<AccumulatedStatItem>, match: Match) {
    // Each holds the stats object of the item whose team id matched, or stays null when neither
    // checked item matches.
    var home : Any? = null
    var away : Any? = null
    // Needs at least one item in accumulatedStats. Each side is looked up by matching team id in
    // the first two items only, so the order of the list does not matter.
    if (match.homeTeam.id == accumulatedStats[0].team.id) {
        home = accumulatedStats[0].stats
    } else if (accumulatedStats.size > 1 && match.homeTeam.id == accumulatedStats[1].team.id ) {
        home = accumulatedStats[1].stats
    }

    if (match.awayTeam.id == accumulatedStats[0].team.id) {
        away = accumulatedStats[0].stats
    } else if (accumulatedStats.size > 1 && match.awayTeam.id == accumulatedStats[1].team.id ) {
        away = accumulatedStats[1].stats
    }

    // If either team was not found, one error view replaces the whole table, so no row ever shows
    // one side only.
    if (home == null || away == null) {
        ErrorView(ErrorResult.UnknownError(""))
    } else {
        // Rows follow a fixed order, and only possession and passing accuracy are shown as
        // percentages. Keys must match the stats map exactly; a missing key shows 0 and, through
        // the zero-weight rule, an even-looking bar. The fouls row reads "totalFoulsWon".
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            // possesion
            DisplayAccumulatedStat(R.string.possession,findStatValue(home, key = "possession"), findStatValue(away, key = "possession"), true)
            // shots
            DisplayAccumulatedStat(R.string.shots,findStatValue(home, key = "totalShots"), findStatValue(away, key = "totalShots"))
            // shotsOnTarget
            DisplayAccumulatedStat(R.string.shots_target, findStatValue(home, key = "shotsOnTarget"), findStatValue(away, key = "shotsOnTarget"))
            // total passes
            DisplayAccumulatedStat(R.string.total_passes,findStatValue(home, key = "totalPasses"), findStatValue(away, key = "totalPasses"))
            // passingAccuracy
            DisplayAccumulatedStat(R.string.passing_accuracy, findStatValue(home, key = "passingAccuracy"), findStatValue(away, key = "passingAccuracy"), true)
            // corners Won
            DisplayAccumulatedStat(R.string.corners,findStatValue(home, key = "cornersWon"), findStatValue(away, key = "cornersWon"))
            // throwInstoOwnPlayer
            DisplayAccumulatedStat(R.string.throw_ins,findStatValue(home, key = "throwInstoOwnPlayer"), findStatValue(away, key = "throwInstoOwnPlayer"))
            // recoeveries
            DisplayAccumulatedStat(R.string.recoveries,findStatValue(home, key = "recoveries"), findStatValue(away, key = "recoveries"))
            // Fouls
            DisplayAccumulatedStat(R.string.fouls,findStatValue(home, key = "totalFoulsWon"), findStatValue(away, key = "totalFoulsWon"))
            // offsides
            DisplayAccumulatedStat(R.string.offsides,findStatValue(home, key = "offsides"), findStatValue(away, key = "offsides"))
            // yellowCards + RedCards
            ShowCardsAccumulatedStats(
                findStatValue(home, key = "yellowCards"),
                findStatValue(home, key = "redCards"),
                findStatValue(away, key = "yellowCards"),
                findStatValue(away, key = "redCards")
            )
        }

    }
}
/**
 * Outer card for the season stats. The isNotEmpty check also keeps SeasonStatDrawer from reading
 * index 0 of an empty list.
 */
@Composable
fun SeasonStatListDrawer(match: Match, accumulatedStats : AccumulatedStatsInfo ) {
    if (accumulatedStats.data.isNotEmpty()) {
        Box(modifier = Modifier.padding(vertical = 16.dp)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(getColors().colors.background)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    stringResource(R.string.season_stats),
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = getColors().text().secondary(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = getTypography().title50,
                )
                // Receives the home and away teams in the same order as the value columns below
                // it.
                StatHeader(match.homeTeam, match.awayTeam)
                SeasonStatDrawer(accumulatedStats.data, match)
            }
        }
    }
}
