/*
 * Draws a match statistics panel that compares two teams side by side with Jetpack Compose.
 * MatchStatListDrawer draws nothing unless both team lists are non-empty. When they are, it shows
 * a title and StatHeader, then MatchStatDrawer, which reads numbers out of the first team entry's
 * stats map by key. Each number goes through findStatValue or passingAccuracyPercent into
 * DisplayStat, which shows both values around a label above a split bar. Card counts go to
 * ShowCardsStats instead, which has no row-hiding rule.
 */
package app.ui.stats

import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.data.model.Match
import com.weldaria.maker.common.R
import com.weldaria.maker.football.R as FootballR
import stats.StatsMatch
import theme.LocalTypography
import theme.getColors
import theme.getSpacings
import theme.getTypography
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Shows an icon above a whole-number count. A NaN count from a missing key shows as 0, because
 * Kotlin's Float.toInt() maps NaN to 0.
 */
@Composable
fun DisplayCard(icon: Int, text: Float) {

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.padding(top = 6.dp)
        )
        // toInt() truncates toward zero, so 2.7 shows as "2".
        Text(
            text = "${text.toInt()}",
            style = getTypography().title50
        )
    }
}

/**
 * Shows one comparison row: the first team's value, the label and the second team's value, with a
 * 4.dp bar below that is split in proportion to the two values.
 */
@Composable
fun DisplayStat(
    title: Int,
    actualTeamValue: Float,
    secondTeamValue: Float,
    percentValue: Boolean = false
) {
    // If either value is NaN, the whole row is skipped, including the side that has data.
    if (!actualTeamValue.isNaN() && !secondTeamValue.isNaN()) {
        Column(
            modifier = Modifier
                .height(50.dp)
                .padding(horizontal = getSpacings().d, vertical = 8.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().weight(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Percent values keep the Float's own text, so 55.5 shows "55.5%" and 55.0 shows
                // "55.0%". Counts are truncated, so 12.0 shows "12".
                HighlightedTextMatch(
                    getColors().colors.primary,
                    if (percentValue) "${actualTeamValue}%" else "${actualTeamValue.toInt()}"
                )

                // This weighted box takes the width left between the two values, so the label
                // stays centred however wide the numbers are.
                Box(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(title),
                        style = getTypography().body20,
                        textAlign = TextAlign.Center
                    )

                }

                HighlightedTextMatch(
                    getColors().text.secondary,
                    if (percentValue) "${secondTeamValue}%" else "${secondTeamValue.toInt()}"
                )

            }
            Spacer(Modifier.size(getSpacings().b))
            Row(
                modifier = Modifier.height(4.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start
            ) {
                // The Row splits its width by weight, so 30 and 10 give a 3:1 split. Compose needs
                // a weight above zero, so a zero value gets weight 1. Two zeros then split the bar
                // evenly, while 0 against 50 gives a 1:50 split.
                Box(
                    modifier = Modifier.weight(
                        weight = if (actualTeamValue == 0F) 1F else actualTeamValue
                    ).clip(RoundedCornerShape(50)).fillMaxHeight().background(
                        getColors().colors.primary
                    )
                )

                // This fixed 2.dp gap separates the two bar segments. It sits outside the weights.
                Spacer(Modifier.size(2.dp))
                Box(
                    modifier = Modifier.weight(
                        weight = if (secondTeamValue == 0F) 1F else secondTeamValue
                    ).clip(RoundedCornerShape(50)).fillMaxHeight().background(
                        getColors().text.secondary
                    )
                )
            }
        }
    }
}

/**
 * Draws a value in the given team colour, using the title50 style read from LocalTypography.
 */
@Composable
fun HighlightedTextMatch(color: Color, text: String) {
    Text(
        text = text,
        color = color,
        style = LocalTypography.current.title50
    )
}

// Returns NaN when the key is not present, which hides the stat row.
fun findStatValue(statsMatch: Any, valueToFind: String): Float {
    // The value starts as NaN and stays NaN unless a matching key is found. Input that is not a
    // Map also returns NaN.
    var value = Float.NaN
    when (statsMatch) {
        is Map<*, *> -> {
            statsMatch.entries.forEach { entry ->
                if (entry.key as String == valueToFind) {
                    value = (entry.value as Number).toFloat()
                }
            }
        }
    }
    return value
}

@Composable
fun MatchStatDrawer(statsMatch: StatsMatch) {

    // Only the first element of each team list is used. Indexing [0] needs a non-empty list, which
    // MatchStatListDrawer checks before calling this.
    val statsHomeTeam = statsMatch.homeTeam[0].stats
    val statsCompetitionTeam = statsMatch.awayTeam[0].stats

    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // Possession is the only stat here read directly as a percentage. Every other direct
        // lookup is shown as a truncated count.
        DisplayStat(
            R.string.possession,
            actualTeamValue = findStatValue(statsHomeTeam, "possessionPercentage"),
            secondTeamValue = findStatValue(statsCompetitionTeam, "possessionPercentage"),
            percentValue = true
        )

        DisplayStat(
            R.string.shots,
            actualTeamValue = findStatValue(statsHomeTeam, "totalScoringAtt"),
            secondTeamValue = findStatValue(statsCompetitionTeam, "totalScoringAtt")
        )

        DisplayStat(
            R.string.shots_target,
            actualTeamValue = findStatValue(statsHomeTeam, "ontargetScoringAtt"),
            secondTeamValue = findStatValue(statsCompetitionTeam, "ontargetScoringAtt")
        )

        DisplayStat(
            R.string.total_passes,
            actualTeamValue = findStatValue(statsHomeTeam, "totalPass"),
            secondTeamValue = findStatValue(statsCompetitionTeam, "totalPass"),

            )

        // This row takes its values from passingAccuracyPercent, which returns 0 instead of NaN,
        // so the row is shown even when the stats are missing.
        DisplayStat(
            R.string.passing_accuracy,
            actualTeamValue = passingAccuracyPercent(statsHomeTeam),
            secondTeamValue = passingAccuracyPercent(statsCompetitionTeam),
            percentValue = true
        )

        DisplayStat(
            R.string.corners,
            actualTeamValue = findStatValue(statsHomeTeam, "wonCorners"),
            secondTeamValue = findStatValue(statsCompetitionTeam, "wonCorners")
        )

        DisplayStat(
            R.string.throw_ins,
            actualTeamValue = findStatValue(statsHomeTeam, "totalThrows"),
            secondTeamValue = findStatValue(statsCompetitionTeam, "totalThrows")
        )

        DisplayStat(
            R.string.saves,
            actualTeamValue = findStatValue(statsHomeTeam, "saves"),
            secondTeamValue = findStatValue(statsCompetitionTeam, "saves")
        )

        DisplayStat(
            R.string.fouls,
            actualTeamValue = findStatValue(statsHomeTeam, "fkFoulLost"),
            secondTeamValue = findStatValue(statsCompetitionTeam, "fkFoulLost")
        )

        DisplayStat(
            R.string.offsides,
            actualTeamValue = findStatValue(statsHomeTeam, "totalOffside"),
            secondTeamValue = findStatValue(statsCompetitionTeam, "totalOffside")
        )

        // Card counts skip DisplayStat, so a missing card stat shows 0 here instead of hiding
        // anything.
        ShowCardsStats(
            homeYellowCardAmount = findStatValue(statsHomeTeam, "totalYelCard"),
            homeRedCardAmount = findStatValue(statsHomeTeam, "totalRedCard"),
            awayYellowCardAmount = findStatValue(statsCompetitionTeam, "totalYelCard"),
            awayRedCardAmount = findStatValue(statsCompetitionTeam, "totalRedCard")
        )

    }

}

@Composable
fun MatchStatListDrawer(
    match: Match,
    statsMatch: StatsMatch
) {
    // This check keeps MatchStatDrawer from indexing an empty team list.
    if (statsMatch.homeTeam.isNotEmpty() && statsMatch.awayTeam.isNotEmpty()) {
        Box(modifier = Modifier.padding(vertical = 16.dp)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(getColors().colors.background)
                    .padding(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.match_stats),
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = getTypography().title50,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                StatHeader(match.homeTeam, match.awayTeam)
                MatchStatDrawer(statsMatch)
            }
        }
    }
}

@Composable
fun ShowCardsStats(
    homeYellowCardAmount: Float,
    homeRedCardAmount: Float,
    awayYellowCardAmount: Float,
    awayRedCardAmount: Float
) {
    // SpaceEvenly spreads the five children across the row. The home cards sit left of the
    // discipline label and the away cards sit right of it.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        DisplayCard(FootballR.drawable.ic_yellow_card, homeYellowCardAmount)
        DisplayCard(FootballR.drawable.ic_red_card, homeRedCardAmount)
        Text(text = stringResource(R.string.discipline), style = getTypography().body20)
        DisplayCard(FootballR.drawable.ic_yellow_card, awayYellowCardAmount)
        DisplayCard(FootballR.drawable.ic_red_card, awayRedCardAmount)
    }
}

// Share of accurate passes in all passes, rounded to two decimals.
fun passingAccuracyPercent(statsMatch: Any?): Float {
    // A missing "accuratePass" or "totalPass" stays 0, and no passes at all give 0%, not NaN. A
    // missing "accuratePass" alone therefore shows 0% instead of hiding the row.
    var accurate = 0F
    var total = 0F
    // If the input is not a Map, accurate and total both stay 0, so the function returns 0.
    when (statsMatch) {
        is Map<*, *> -> {
            // Keys are unique in a Map, so each counter is set at most once, whatever order the
            // entries come in.
            statsMatch.entries.forEach { entry ->
                if (entry.key as String == "accuratePass") {
                    accurate = (entry.value as Number).toFloat()
                } else if (entry.key as String == "totalPass") {
                    total = (entry.value as Number).toFloat()
                }
            }
        }
    }

    if (total == 0F) return 0F
    // The "#.##" pattern with HALF_UP keeps at most two decimals and drops trailing zeros. For
    // example, 347 accurate of 412 total gives 84.2233…, which formats as "84.22", and an exact 80
    // formats as "80".
    val df = DecimalFormat("#.##")
    df.roundingMode = RoundingMode.HALF_UP

    // DecimalFormat uses the default locale, which may write a comma separator such as "84,22".
    // Replacing the comma with a dot lets toFloat parse the text.
    return df.format(accurate * 100 / total).replace(",", ".").toFloat()
}
