/*
 * Fetches a team's stats through getGarroZaUseCase and stores them in statsInfo under h_2.f(team)
 * and in selectedCompetition. It then picks the player ids with the highest goals, goalAssists and
 * savesMade values and writes them into the view model's state. Those three ids go as query
 * strings to GetPlayersInfoCoroutine, which is launched separately, so run returns without waiting
 * for the player lookups. On a non-success result only the loading flag is cleared and no player
 * lookup starts.
 */
package com.weldaria.maker.football.ui.stats

import app.page.Preset
import com.google.android.gms.internal.ads.h_2
import config.ConnectionMode
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.result.Result
import app.stats.StatsInfo
import util.findStatValue

class GetStatsInfoCoroutine(
    private val viewModel: StatsViewModel,
    private val team: Preset,
) {
    suspend fun run() {
        viewModel.statsInfo[h_2.f(team)] = StatsViewModel.UiStateStats(loading = true)
        val result = viewModel.getGarroZaUseCase(
            team.teamId,
            team.origin?.type ?: ConnectionMode.MASTER.type
        )
        if (result is Result.Success) {
            val statsInfo = result.data as StatsInfo
            viewModel.statsInfo[h_2.f(team)] = StatsViewModel.UiStateStats(
                statsInfo = result
            )
            viewModel.selectedCompetition.value = statsInfo
            // With an empty playerStats list the ids and values below are not reset, so the launch
            // further down uses whatever the view model already held.
            if (statsInfo.playerStats.isNotEmpty()) {
                // Each maximum is seeded from the first player. A NaN value becomes 0, yet the id
                // is still set to that first player.
                if (!statsInfo.playerStats.first().stats.findStatValue("goals").isNaN()) {
                    viewModel.competitionIdFloat.value =
                        statsInfo.playerStats.first().stats.findStatValue("goals")
                } else {
                    viewModel.competitionIdFloat.value = 0.0f
                }
                viewModel.competitionId.value = statsInfo.playerStats.first().player.id
                if (!statsInfo.playerStats.first().stats.findStatValue("goalAssists").isNaN()) {
                    viewModel.selectedPlayerFloat.value =
                        statsInfo.playerStats.first().stats.findStatValue("goalAssists")
                } else {
                    viewModel.selectedPlayerFloat.value = 0.0f
                }
                viewModel.selectedPlayerId.value = statsInfo.playerStats.first().player.id
                if (!statsInfo.playerStats.first().stats.findStatValue("savesMade").isNaN()) {
                    viewModel.selectedTeamFloat.value =
                        statsInfo.playerStats.first().stats.findStatValue("savesMade")
                } else {
                    viewModel.selectedTeamFloat.value = 0.0f
                }
                viewModel.selectedTeamId.value = statsInfo.playerStats.first().player.id

                // Keep the players with the most goals, assists and saves
                for (player in statsInfo.playerStats) {
                    if (!player.stats.findStatValue("goals").isNaN()) {
                        val value = player.stats.findStatValue("goals")
                        // Strict > keeps the earlier player on a tie: goals 3, 5, 5 leave the
                        // value 5 and the second player's id. NaN values are skipped, so they
                        // never replace a maximum.
                        if (value > viewModel.competitionIdFloat.value) {
                            viewModel.competitionIdFloat.value = value
                            viewModel.competitionId.value = player.player.id
                        }
                    }
                    if (!player.stats.findStatValue("goalAssists").isNaN()) {
                        val value1 = player.stats.findStatValue("goalAssists")
                        if (value1 > viewModel.selectedPlayerFloat.value) {
                            viewModel.selectedPlayerFloat.value = value1
                            viewModel.selectedPlayerId.value = player.player.id
                        }
                    }
                    if (!player.stats.findStatValue("savesMade").isNaN()) {
                        val value2 = player.stats.findStatValue("savesMade")
                        if (value2 > viewModel.selectedTeamFloat.value) {
                            viewModel.selectedTeamFloat.value = value2
                            viewModel.selectedTeamId.value = player.player.id
                        }
                    }
                }
            }

            // The ids are read here, before launching, so the new coroutine gets the values chosen
            // by this run.
            val competitionId = viewModel.competitionId.value
            val selectedPlayerId = viewModel.selectedPlayerId.value
            val selectedTeamId = viewModel.selectedTeamId.value
            // The lookup is launched in viewModelScope rather than awaited, so statsInfo is
            // already filled before the player maps start loading, and the lookups stop if that
            // scope is cancelled.
            viewModel.viewModelScope.launch {
                GetPlayersInfoCoroutine(
                    viewModel,
                    team,
                    competitionId,
                    selectedPlayerId,
                    selectedTeamId
                ).run()
            }
        } else {
            viewModel.statsInfo[h_2.f(team)] = StatsViewModel.UiStateStats(loading = false)
        }
    }
}
