/*
 * Loads three player detail lists for one team in sequence. Each query string goes to
 * getDetailPlayerUseCase together with the team's origin type, or MASTER's type when origin is
 * null. Each step first stores a loading state under h_2.f(team) in goalsPlayers, assistsPlayers
 * or savesPlayers, then overwrites it with the result.
 */
package com.weldaria.maker.football.ui.stats

import app.page.Preset
import com.google.android.gms.internal.ads.h_2
import config.ConnectionMode

class GetPlayersInfoCoroutine(
    private val viewModel: StatsViewModel,
    private val team: Preset,
    private val queryOne: String,
    private val queryTwo: String,
    private val queryThree: String,
) {
    suspend fun run() {
        viewModel.goalsPlayers[h_2.f(team)] = StatsViewModel.UiStateGoalsPlayers(loading = true)
        val goals = viewModel.getDetailPlayerUseCase(queryOne, team.origin?.type ?: ConnectionMode.MASTER.type)
        viewModel.goalsPlayers[h_2.f(team)] = StatsViewModel.UiStateGoalsPlayers(
            detailPlayerGoals = goals
        )

        // The assists request starts only after the goals entry is stored, and if an earlier call
        // throws, the later ones never run.
        viewModel.assistsPlayers[h_2.f(team)] = StatsViewModel.UiStateAssistsPlayers(loading = true)
        val assists = viewModel.getDetailPlayerUseCase(queryTwo, team.origin?.type ?: ConnectionMode.MASTER.type)
        viewModel.assistsPlayers[h_2.f(team)] = StatsViewModel.UiStateAssistsPlayers(
            detailPlayerAssists = assists
        )

        viewModel.savesPlayers[h_2.f(team)] = StatsViewModel.UiStateSavesPlayers(loading = true)
        val saves = viewModel.getDetailPlayerUseCase(queryThree, team.origin?.type ?: ConnectionMode.MASTER.type)
        viewModel.savesPlayers[h_2.f(team)] = StatsViewModel.UiStateSavesPlayers(
            detailPlayerSaves = saves
        )
    }
}
