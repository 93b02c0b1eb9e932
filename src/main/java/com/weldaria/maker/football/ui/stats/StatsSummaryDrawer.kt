/*
 * Draws the team statistics summary: a header line naming the selected competition and team, then
 * a card with the stats numbers and a row of recent game tiles. Loading flags at three levels
 * decide what is shown. The overall isLoading flag replaces everything with a progress bar, while
 * each Result's own loading flag affects only its own section. Tapping a game tile passes that
 * game to onClickToDetailGame.
 */
package com.weldaria.maker.football.ui.stats

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.StatsSummaryPreviousGames
import games.GamesItem
import app.components2.ProgressBarModule
import app.result.Result
import stats3.StatsSummaryNumbers
import app.stats.StatsInfo
import theme.getColors
import theme.getObjectStyle
import theme.getTypography
import variants.StatsVariant

@Composable
fun StatsSummaryDrawer(
    seasonId: String?,
    statsSummary: StatsViewModel.UiStateTeamItem?,
    isLoading: Boolean?,
    teamInfo: StatsInfo?,
    statsState: StatsViewModel.UiStatePreviousGames?,
    teamId: String,
    statsVariant: StatsVariant,
    modifier: Modifier? = Modifier,
    onClickToDetailGame: (GamesItem) -> Unit
) {
    // Only an explicit true stops here; null and false both go on to draw the full layout.
    if (isLoading == true) {
        ProgressBarModule()
        return
    }

    // A null modifier falls back to a plain full-width, full-height Modifier, while a given one is
    // extended with both fills.
    Column(
        modifier = modifier
            ?.fillMaxWidth()
            ?.fillMaxHeight()
            ?: Modifier.fillMaxWidth().fillMaxHeight(),
        verticalArrangement = Arrangement.Top
    ) {
        // With no summary state the header is skipped, but the spacer and the card below are still
        // drawn.
        statsSummary?.let { summary ->
            when (val result = summary.teamInfo) {
                is Result.Success -> {
                    val team = result.data
                    if (team != null) {
                        // Takes the first stats entry whose competition id equals seasonId; if
                        // none matches, the name resolves to an empty string.
                        val competition = team.stats.find {
                            it.competition.id == seasonId
                        }
                        val competitionGroup = competition
                            ?.competition
                            ?.name
                            .orEmpty()
                        // For example, competition "Liga" and team "Lions" give "Liga · Lions"; an
                        // empty competition name gives an empty header rather than the team name
                        // alone.
                        val league =
                            if (competitionGroup.isEmpty()) "" else "$competitionGroup · ${team.name}"

                        Text(
                            text = league,
                            color = getColors().text.primary,
                            style = getTypography().subtitle2
                        )
                    }
                }
                is Result.Failure -> {
                    val error = result.error
                    // A failed load draws only a progress bar, and only while the summary reports
                    // loading.
                    if (summary.loading) {
                        ProgressBarModule()
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(24.dp))

        // Unlike the outer column, the card takes a supplied modifier as is, without the fill
        // modifiers; only when none is given does it fill the width.
        Card(
            modifier = modifier ?: Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(
                getObjectStyle().shapes.cornerRadius()
            ),
            backgroundColor = getColors().content.background
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top
            ) {

                // teamInfo is forwarded as given, including when it is null.
                StatsSummaryNumbers(
                    stats = teamInfo,
                    teamId = teamId
                )

                Row(
                    modifier = Modifier.padding(top = 24.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    statsState?.let {
                        when (val result = statsState.previousGames) {
                            is Result.Success -> {
                                val data = result.data
                                val isLoading = statsState.loading

                                // The loading flag wins over a successful result: while it is set,
                                // the game tiles are hidden even if data is present.
                                if (isLoading) {
                                    ProgressBarModule()
                                } else {
                                    if (data != null) {
                                        val finalList = data.games

                                        // Variant C shows the last five games, every other variant the last six
                                        val listToIterate =
                                            if (statsVariant == StatsVariant.C) {
                                                // subList returns a view of the leading entries.
                                                // With eight games, variant C shows the first five;
                                                // with three games, any variant shows all three.
                                                if (finalList.size >= 5) finalList.subList(
                                                    0,
                                                    5
                                                ) else finalList
                                            } else {
                                                if (finalList.size >= 6) finalList.subList(
                                                    0,
                                                    6
                                                ) else finalList
                                            }

                                        // Tile width depends on the size of the full list, not the
                                        // trimmed one: six or more games give 49 dp and fewer give
                                        // 38.3 dp. weight(1f) then gives each tile an equal share
                                        // of the row.
                                        listToIterate.forEach { games ->
                                            Column(
                                                modifier = Modifier
                                                    .padding(2.dp)
                                                    .width(
                                                        if (finalList.size >= 6)
                                                            49.dp
                                                        else
                                                            38.3f.dp
                                                    )
                                                    .weight(1f)
                                                    .clickable(
                                                        onClick = {
                                                            onClickToDetailGame(games)
                                                        }
                                                    ),
                                                horizontalAlignment = Alignment.CenterHorizontally
                                            ) {
                                                // Each tile is clickable as a whole and reports its
                                                // own game to onClickToDetailGame.
                                                StatsSummaryPreviousGames(
                                                    previousGamesItem = games,
                                                    statsVariant = statsVariant,
                                                    teamId = teamId
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            is Result.Failure -> {
                                val error = result.error
                                // As with the summary, a failed previous-games load shows a
                                // progress bar only while loading is set, and otherwise leaves the
                                // row empty.
                                if (statsState.loading) ProgressBarModule()
                            }
                        }
                    }
                }
            }
        }
    }
}
