package com.weldaria.maker.football.ui.stats

import app.competition2.CompetitionSkeleton
import app.page.Preset
import com.google.android.gms.internal.ads.h_2
import config.ConnectionMode
import app.result.Result

class GetClassificationCoroutine(private val viewModel: StatsViewModel, private val team: Preset) {
    suspend fun run() {
        // Marks this team's entry as loading before any fetch. The entry is keyed by h_2.f(team),
        // the same key every state map here uses.
        viewModel.classificationInfo[h_2.f(team)] = StatsViewModel.UiStateClassification(loading = true)
        val result = viewModel.getCompetitionSkeletonUseCase(team)
        if (result is Result.Success) {
            val com2 = result.data as CompetitionSkeleton
            // Classification needs the edition id from the competition skeleton, so it runs only
            // after that call succeeds. A missing origin falls back to MASTER.
            val classification = viewModel.getClassificationUseCase.invoke(
                team.origin ?: ConnectionMode.MASTER,
                com2.edition.id
            )
            viewModel.classificationInfo[h_2.f(team)] = StatsViewModel.UiStateClassification(
                classificationInfo = classification
            )
        } else {
            viewModel.classificationInfo[h_2.f(team)] = StatsViewModel.UiStateClassification(loading = false)
        }
    }
}
