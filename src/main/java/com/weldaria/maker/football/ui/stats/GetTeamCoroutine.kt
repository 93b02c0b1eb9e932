/*
 * Loads one team's info with getTeamInfoUseCase, using the origin type, or MASTER's type when
 * origin is null. It stores a loading state and then the result in teamItems under h_2.f(team).
 */
package com.weldaria.maker.football.ui.stats

import app.page.Preset
import com.google.android.gms.internal.ads.h_2
import config.ConnectionMode

class GetTeamCoroutine(private val viewModel: StatsViewModel, private val team: Preset) {
    suspend fun run() {
        viewModel.teamItems[h_2.f(team)] = StatsViewModel.UiStateTeamItem(loading = true)
        val teamInfo = viewModel.getTeamInfoUseCase(
            team.origin?.type ?: ConnectionMode.MASTER.type,
            team.teamId
        )
        viewModel.teamItems[h_2.f(team)] = StatsViewModel.UiStateTeamItem(
            teamInfo = teamInfo
        )
    }
}
