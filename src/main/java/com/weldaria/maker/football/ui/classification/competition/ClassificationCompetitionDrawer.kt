/*
 * Shows a competition's standings under a module header, starting one fetch through the view model
 * and drawing what its state maps hold under the key h_2.f(preset), which is recomputed on every
 * recomposition. loadingData starts true, goes to ModuleHeaderFooter, and here is set false only
 * when either stored result is a Failure.
 */
package com.weldaria.maker.football.ui.classification.competition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.components2.ProgressBarModule
import app.page.ModuleHeaderModel
import app.page.PageRef
import app.page.Preset
import app.ui.header.ModuleHeaderFooter
import classification.ShowClassificationList
import com.google.android.gms.internal.ads.h_2
import app.result.Result

@Composable
fun ClassificationCompetitionDrawer(
    visible: Boolean,
    headerModel: ModuleHeaderModel,
    onHeaderButtonClick: (PageRef) -> Unit,
    onClickTeamStatSingle: (String, String) -> Unit,
    viewModel: ClassificationCompetitionViewModel,
    preset: Preset,
    showLegend: Boolean
) {
    val loadingData = remember { mutableStateOf(true) }

    // Keyed on Unit, so the fetch starts once when the drawer enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        viewModel.getCompetitionClassificationInfo(h_2.f(preset), preset)
    }

    Column(verticalArrangement = Arrangement.Top) {
        ModuleHeaderFooter(
            moduleHeaderModel = headerModel, buttonAction = onHeaderButtonClick, loadingData.value
        ) {
            val hash = h_2.f(preset)
            // No entry exists until the fetch stores standings, which happens only after the
            // skeleton succeeds, so until then nothing is drawn here.
            viewModel.classificationStates[hash]?.let { classification ->
                when (val result = classification.classificationInfo) {
                    is Result.Success -> {
                        result.value?.let { data ->
                            ShowClassificationList(
                                classificationInfo = data,
                                teamId = preset.teamId,
                                showLegend = showLegend,
                                onClickTeamStatSingle = onClickTeamStatSingle,
                            )
                        }
                    }
                    is Result.Failure -> {
                        loadingData.value = false
                    }
                }
                if (classification.loading) {
                    ProgressBarModule()
                }
            }
            // The skeleton entry holds loading = true while the fetch runs, so this block shows
            // the progress bar until the result replaces it.
            viewModel.competitionSkeletonStates[hash]?.let { skeleton ->
                when (val result = skeleton.competitionSkeleton) {
                    is Result.Success -> { }
                    is Result.Failure -> {
                        loadingData.value = false
                    }
                }
                if (skeleton.loading) {
                    ProgressBarModule()
                }
            }
        }
    }
}
