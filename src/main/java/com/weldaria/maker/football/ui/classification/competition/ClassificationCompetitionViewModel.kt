/*
 * Keeps per-key Compose state maps of a competition skeleton and its standings, filled by one
 * coroutine per fetch call. The fetch marks the skeleton as loading and loads it. Only on success
 * does it load the standings for that skeleton's edition id and store them, and only then does it
 * replace the skeleton entry with its final result. Calling again with the same key overwrites
 * both entries.
 */
package com.weldaria.maker.football.ui.classification.competition

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classification.ClassificationInfo
import app.clubs.GetCompetitionSkeletonCarouselUseCase
import app.competition2.CompetitionSkeleton
import app.page.Preset
import app.repositories.ErrorResult
import app.result.Result
import config.ConnectionMode
import football.domain.classification.GetClassificationUseCase
import kotlinx.coroutines.launch

class ClassificationCompetitionViewModel(
    val getCompetitionSkeletonUseCase: GetCompetitionSkeletonCarouselUseCase,
    val getClassificationUseCase: GetClassificationUseCase
) : ViewModel() {

    val classificationStates = mutableStateMapOf<String, UiState>()
    val competitionSkeletonStates = mutableStateMapOf<String, UiCompetitionSkeletonState>()

    fun getCompetitionClassificationInfo(presetHashKey: String, preset: Preset) {
        viewModelScope.launch {
            competitionSkeletonStates[presetHashKey] = UiCompetitionSkeletonState(loading = true)
            val result = getCompetitionSkeletonUseCase.invoke(preset)
            if (result is Result.Success) {
                // The standings are requested for the edition of the loaded skeleton
                val resultClassification = getClassificationUseCase(preset.origin ?: ConnectionMode.MASTER, result.data!!.edition.id)
                classificationStates[presetHashKey] = UiState(classificationInfo = resultClassification)
            }
            // The new state's loading defaults to false, so this write ends the progress display
            // whether the result succeeded or failed.
            competitionSkeletonStates[presetHashKey] = UiCompetitionSkeletonState(competitionSkeleton = result)
        }
    }

    data class UiCompetitionSkeletonState(
        val loading: Boolean = false,
        val competitionSkeleton: Result<ErrorResult, CompetitionSkeleton?> = Result.Success(
            null
        )
    )

    /**
     * These defaults make a fresh state read as a successful, empty result rather than a failure.
     */
    data class UiState(
        val loading: Boolean = false,
        val classificationInfo: Result<ErrorResult, ClassificationInfo?> = Result.Success(null)
    )
}
