/*
 * Renders a match's head-to-head history panel from a stats object and the match's team names.
 * HistoricDrawer stacks a title, a card with the number of games played, a team header, a divider
 * and the outcome rows built by ShowItemsHistoric. Each row goes through DisplayItemHistoric,
 * which places the home value on the left, a label from a string resource in the middle and the
 * away value on the right. DisplayDivider is drawn between rows. No state is held, and everything
 * is recomposed from the arguments.
 */
package app.ui.stats

import theme.defaultContentColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.model.Match
import com.weldaria.maker.common.R
import syriro.SyriRo
import theme.LocalColors
import theme.LocalObjectStyle
import theme.colors
import theme.typography

/**
 * Thin separator between stat rows, coloured from the themed dimension palette read through
 * LocalColors.
 */
@Composable
fun DisplayDivider(){
    Divider(
        color =   LocalColors.current.dimension.dividerColor
    )
}
/**
 * SpaceBetween pushes the two totals to the row edges and keeps the label between them, so the
 * home value stays on the left and the away value on the right whatever the text widths. titleRes
 * must be a string resource id, which is resolved at composition.
 */
@Composable
fun DisplayItemHistoric(totalHomeTeam: String, titleRes: Int, totalAwayTeam: String){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = totalHomeTeam,
            color = defaultContentColor(),
            style = typography.body
        )
        Text(
            text = stringResource(id = titleRes),
            color = defaultContentColor(),
            style = typography.caption
        )
        Text(
            text = totalAwayTeam,
            color = defaultContentColor(),
            style = typography.body
        )
    }
}

@Composable
fun HistoricDrawer(h2hStats: SyriRo, match: Match){
    // Only vertical padding is applied, so the panel spans the full available width and leaves
    // 16dp above and below.
    Box(modifier = Modifier
        .padding(horizontal = 0.dp, vertical = 16.dp)){
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.colors.background)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(id = R.string.historic_title),
                color = defaultContentColor(),
                style = typography.title
            )
            // The count is turned into text here because ShowMatchesPlayed takes a String, so 7
            // games shows as "7".
            ShowMatchesPlayed(h2hStats.playedGames.toString())
            StatHeader(teamHome = match.homeTeam, teamAway = match.awayTeam)
            // This divider under the team header uses the primary border colour rather than the
            // divider colour used between stat rows.
            Divider(
                color =   colors.borders.primary
            )
            ShowItemsHistoric(h2hStats = h2hStats)
        }
    }
}

/**
 * Every list is read at indices 0 and 1, so each must hold at least two entries or composition
 * throws IndexOutOfBoundsException.
 */
@Composable
fun ShowItemsHistoric(h2hStats: SyriRo) {
    // Each stat list holds the home team value first and the away team value second.
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        DisplayItemHistoric(
            titleRes = R.string.total_victories,
            totalHomeTeam = h2hStats.wonGames[0].toString(),
            totalAwayTeam = h2hStats.wonGames[1].toString()
        )
        // Dividers sit only between rows, so the five outcomes get four separators and none after
        // the last row.
        DisplayDivider()
        DisplayItemHistoric(
            titleRes = R.string.home_victories,
            totalHomeTeam = h2hStats.homeGamesWon[0].toString(),
            totalAwayTeam = h2hStats.homeGamesWon[1].toString()
        )
        DisplayDivider()
        DisplayItemHistoric(
            titleRes = R.string.away_victories,
            totalHomeTeam = h2hStats.awayGamesWon[0].toString(),
            totalAwayTeam = h2hStats.awayGamesWon[1].toString()
        )
        DisplayDivider()
        DisplayItemHistoric(
            titleRes = R.string.draw,
            totalHomeTeam = h2hStats.drawnGames[0].toString(),
            totalAwayTeam = h2hStats.drawnGames[1].toString()
        )
        DisplayDivider()
        DisplayItemHistoric(
            titleRes = R.string.loses,
            totalHomeTeam = h2hStats.lostGames[0].toString(),
            totalAwayTeam = h2hStats.lostGames[1].toString()
        )
    }
}

/**
 * Draws a flat card with zero elevation and the number centred above its caption. The corner
 * radius comes from the medium shape of the current LocalObjectStyle.
 */
@Composable
fun ShowMatchesPlayed(matchesTotal: String){
    val objectStyle = LocalObjectStyle.current
    Card(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
        shape = RoundedCornerShape(objectStyle.shapes.medium),
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.background)
                .padding(vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = matchesTotal,
                color = defaultContentColor(),
                style = typography.headline
            )
            Text(
                text = stringResource(id = R.string.matches_played),
                color = defaultContentColor(),
                style = typography.caption
            )
        }
    }

}
