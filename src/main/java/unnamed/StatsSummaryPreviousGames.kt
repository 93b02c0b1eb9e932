/*
 * Draws one past match in a team's stats summary: whether the team played at home or away, the
 * rival's crest, then either the score or a colored result circle. Variant A shows the raw score,
 * and every other variant asks matchResultForTeam for a localized result label. The circle's fill
 * and text colors are picked by matching that label against the same string resources the function
 * returns.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fenbevik.loadImage
import variants.StatsVariant
import com.weldaria.maker.common.R
import theme.LocalColors
import theme.typography
import games.GamesItem
import app.data.model.TeamMatch as TeamInfo
@Composable
fun StatsSummaryPreviousGames(
    previousGamesItem: GamesItem,
    statsVariant: StatsVariant,
    teamId: String,
) {
    // The crest shown is the one of the opposing team.
    val rivalTeam: TeamInfo
    val roleInMatch: String
    // Any teamId that differs from the home id is shown as visitor with the home team as rival,
    // including an id that matches neither team.
    if (teamId == previousGamesItem.homeTeam.id) {
        roleInMatch = stringResource(id = R.string.play_as_local)
        rivalTeam = previousGamesItem.awayTeam
    } else {
        roleInMatch = stringResource(id = R.string.play_as_visitor)
        rivalTeam = previousGamesItem.homeTeam
    }
    Text(
        text = roleInMatch,
        color = LocalColors.current.text.primary,
        style = typography.subtitle,
    )
    Spacer(modifier = Modifier.height(4.dp))
    Box(
        modifier = Modifier
            .size(32.dp),
    ) {
        // FillBounds stretches the crest to fill the 32dp box without keeping its aspect ratio.
        loadImage(
            url = rivalTeam.getSmallImageUrl(),
            contentScale = ContentScale.FillBounds,
            modifier = Modifier,
        )
    }
    Spacer(modifier = Modifier.height(8.dp))
    // For example, homeScore 2 and awayScore 1 renders as "2 - 1".
    if (statsVariant == StatsVariant.A) {
        Text(
            text = (previousGamesItem.homeScore.toString()) +
                " - " + previousGamesItem.awayScore.toString(),
            color = LocalColors.current.text.primary,
            style = typography.caption,
        )
    } else {
        Box(
            modifier = Modifier
                .size(20.dp)
                .background(
                    when (matchResultForTeam(previousGamesItem, teamId)) {
                        stringResource(id = R.string.victory_streak) ->
                            LocalColors.current.colors.primary

                        stringResource(id = R.string.draw_streak) ->
                            LocalColors.current.dimension.dividerColor

                        stringResource(id = R.string.lose_streak) ->
                            LocalColors.current.text.secondary

                        else ->
                            LocalColors.current.colors.background
                    },
                    CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The label is computed again here, and again for its color, on each recomposition.
            Text(
                text = matchResultForTeam(previousGamesItem, teamId),
                color = when (matchResultForTeam(previousGamesItem, teamId)) {
                    stringResource(id = R.string.victory_streak) ->
                        LocalColors.current.colorsOfBorder.content()

                    stringResource(id = R.string.draw_streak) ->
                        LocalColors.current.text.primary

                    // The lose case draws background-colored text on the secondary-colored circle.
                    stringResource(id = R.string.lose_streak) ->
                        LocalColors.current.background

                    else ->
                        LocalColors.current.text.primary
                },
                style = typography.body,
            )
        }
    }
}

/**
 * The function is composable only because it reads string resources, and it returns the localized
 * label rather than a typed result.
 */
@Suppress("MaxLineLength")
@Composable
fun matchResultForTeam(gamesItem: GamesItem, teamId: String): String {
    // Equal scores count as a draw before the team's side is checked, and two null scores also
    // compare equal and give a draw.
    return when {
        gamesItem.homeScore == gamesItem.awayScore -> stringResource(id = R.string.draw_streak)
        else -> {
            val isLocalTeam = gamesItem.homeTeam.id == teamId
            // The home team wins only with a higher homeScore, while any other teamId is judged as
            // the away side. For example, home 1 against away null counts as a home victory,
            // because null counts as 0.
            when {
                isLocalTeam -> if ((gamesItem.homeScore ?: 0) > (gamesItem.awayScore ?: 0))
                    stringResource(id = R.string.victory_streak)
                else
                    stringResource(id = R.string.lose_streak)

                else -> if ((gamesItem.awayScore ?: 0) > (gamesItem.homeScore ?: 0))
                    stringResource(id = R.string.victory_streak)
                else
                    stringResource(id = R.string.lose_streak)
            }
        }
    }
}
