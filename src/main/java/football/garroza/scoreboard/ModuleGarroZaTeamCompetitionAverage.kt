/*
 * Renders a card that compares one team's season statistics with the competition's per-team
 * average for the same stats. Display reads three parts of the StatsInfo: standings gives the team
 * count and feeds the subtitle, teamStats supplies the team's own values and the league label, and
 * competitionStats supplies league-wide totals. Each of the six rows looks up one stat key in both
 * the team map and the competition totals. It divides the competition figure by the team count so
 * that both figures are per team.
 */
package football.garroza.scoreboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import app.stats.StatsInfo
import theme.LocalColors
import unnamed.NodeContainer

object ModuleGarroZaTeamCompetitionAverage {
    @Composable
    fun Display(modifier: Modifier, garroZa: StatsInfo, teamId: String) {
        val teamsVsCompetition = garroZa.standings
        // Holds the number of rows in the standings and is the divisor for every competition value
        // below; with an empty standings list it is 0, and Float division then gives Infinity or
        // NaN instead of throwing.
        val durationGame = teamsVsCompetition.size
        val generalStats = garroZa.teamStats
        val domain = generalStats.stats
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(NodeContainer.backgroundColor(LocalColors.current))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            GarroZaModules.header(
                stringResource(R.string.team_VS_Competition),
            )
            // teamNameOrShield is called twice with the same standings and team id, differing only
            // in the boolean, and both results are passed positionally before leagueDomain.
            GarroZaModules.subtitleTeamLeague(
                modifier = Modifier.padding(top = 12.dp),
                GarroZaModules.teamNameOrShield(
                    data = teamsVsCompetition,
                    teamId,
                    false
                ),
                GarroZaModules.teamNameOrShield(
                    data = teamsVsCompetition,
                    teamId,
                    true
                ),
                leagueDomain = generalStats.competition
            )
            Column(
                modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // Competition totals are averaged over the number of teams
                val competition = garroZa.competitionStats
                // Worked example: a competition goals total of 380 with 20 standings rows gives
                // 380 / 20f = 19.0, shown against the team's own goals value. The same key string
                // must appear in both lookups of a row.
                GarroZaModules.linearStats(
                    titleRes = R.string.goals_on_favor,
                    teamValue = GarroZaModules.getStatValue(domain, "goals"),
                    competitionValue = GarroZaModules.getStatValue(
                        competition,
                        "goals"
                    ) / durationGame.toFloat()
                )
                GarroZaModules.linearStats(
                    titleRes = R.string.conceded_goals,
                    teamValue = GarroZaModules.getStatValue(domain, "goalsConceded"),
                    competitionValue = GarroZaModules.getStatValue(
                        competition,
                        "goalsConceded"
                    ) / durationGame.toFloat()
                )
                GarroZaModules.linearStats(
                    titleRes = R.string.shots,
                    teamValue = GarroZaModules.getStatValue(domain, "totalShots"),
                    competitionValue = GarroZaModules.getStatValue(
                        competition,
                        "totalShots"
                    ) / durationGame.toFloat()
                )
                GarroZaModules.linearStats(
                    titleRes = R.string.assists,
                    teamValue = GarroZaModules.getStatValue(domain, "goalAssists"),
                    competitionValue = GarroZaModules.getStatValue(
                        competition,
                        "goalAssists"
                    ) / durationGame.toFloat()
                )
                GarroZaModules.linearStats(
                    titleRes = R.string.passes,
                    teamValue = GarroZaModules.getStatValue(domain, "totalPasses"),
                    competitionValue = GarroZaModules.getStatValue(
                        competition,
                        "totalPasses"
                    ) / durationGame.toFloat()
                )
                // Every row follows this same pattern, so an added row needs the same key in both
                // getStatValue calls and the same durationGame divisor.
                GarroZaModules.linearStats(
                    titleRes = R.string.fouls_received,
                    teamValue = GarroZaModules.getStatValue(domain, "totalFoulsWon"),
                    competitionValue = GarroZaModules.getStatValue(
                        competition,
                        "totalFoulsWon"
                    ) / durationGame.toFloat()
                )

            }
        }
    }
}
