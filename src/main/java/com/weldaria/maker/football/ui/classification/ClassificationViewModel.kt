/*
 * Fetches a preset's current edition and then its classification, and publishes both results in
 * Compose snapshot maps under a caller-supplied key. The edition comes first, and the
 * classification is requested only when the edition succeeds with non-null data.
 */
package com.weldaria.maker.football.ui.classification

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classification.ClassificationInfo
import app.page.Preset
import app.repositories.ErrorResult
import app.teams.TeamEdition
import config.ConnectionMode
import app.result.Result
import football.domain.classification.GetClassificationUseCase
import football.domain.classification.GetEditionsCurrentUseCase
import kotlinx.coroutines.launch

class ClassificationViewModel(
    private val getClassificationUseCase: GetClassificationUseCase,
    private val getEditionsCurrentUseCase: GetEditionsCurrentUseCase,
) : ViewModel() {

    /**
     * A default Success(null) stands for "no data yet" rather than for an error.
     */
    data class UiState(
        val loading: Boolean = false,
        val classificationInfo: Result<ErrorResult, ClassificationInfo> = Result.Success(null)
    )

    data class UiStateEditionCurrent(
        val loading: Boolean = false,
        val teamEdition: Result<ErrorResult, TeamEdition?> = Result.Success(null),
    )

    /**
     * Reads during composition recompose when a key is written, and each write replaces the whole
     * state for that key.
     */
    val classificationInfoStates = mutableStateMapOf<String, UiState>()
    val editionCurrentStates = mutableStateMapOf<String, UiStateEditionCurrent>()

    fun getClassificationInfo(preset: Preset, presetHashKey: String) {

        /**
         * Runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and
         * overlapping calls for one key end with whichever finishes last.
         */
        viewModelScope.launch {

            val editionResult = getEditionsCurrentUseCase(preset)

            // On failure or null data, any earlier classification entry for this key is kept
            // unchanged.
            if (editionResult is Result.Success && editionResult.data != null) {
                // A preset without an origin reads from MASTER.
                val origin = preset.origin ?: ConnectionMode.MASTER

                val classificationResult = getClassificationUseCase(
                    origin,
                    editionResult.data!!.id
                )

                classificationInfoStates[presetHashKey] = UiState(
                    classificationInfo = classificationResult
                )
            }

            // Written on every outcome after the classification entry, so an edition failure
            // reaches the drawer's error view.
            editionCurrentStates[presetHashKey] = UiStateEditionCurrent(
                teamEdition = editionResult,
            )
        }
    }
}
