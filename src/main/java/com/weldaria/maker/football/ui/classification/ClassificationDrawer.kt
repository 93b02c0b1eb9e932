/*
 * Draws a preset's classification table inside a module header by reading two state maps that
 * ClassificationViewModel fills. Composition starts one fetch for the preset, then looks up both
 * maps under the key from h_2.f(preset). A classification failure disables the header. An edition
 * failure shows an error view whose button runs the same fetch again.
 */
package com.weldaria.maker.football.ui.classification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.components2.ProgressBarModule
import app.page.ModuleHeaderModel
import app.page.PageRef
import app.page.Preset
import app.ui.error.ErrorView
import app.ui.header.ModuleHeaderFooter
import classification.ShowClassificationList
import com.google.android.gms.internal.ads.h_2
import app.result.Result

@Composable
fun ClassificationDrawer(
    isVisible: Boolean,
    headerModel: ModuleHeaderModel,
    onHeaderButtonClick: (PageRef) -> Unit,
    onClickTeamStatSingle: (String,String) -> Unit,
    model: ClassificationViewModel,
    preset: Preset,
    showLegend: Boolean
) {

    // Starts true and is only ever set to false here, so after one classification failure the
    // header stays disabled for as long as this composable stays in composition.
    var headerEnabled by remember { mutableStateOf(true) }

    // A Unit key runs this once when the composable enters composition, so a later change of
    // preset does not start a new fetch.
    LaunchedEffect(Unit) {
        model.getClassificationInfo(preset, h_2.f(preset))
    }

    Column(
        verticalArrangement = Arrangement.Top
    ) {
        ModuleHeaderFooter(headerModel, onHeaderButtonClick, headerEnabled) {

            // Must equal the key passed to getClassificationInfo, or the lookups below never find
            // the stored states.
            val presetKey = h_2.f(preset)
            // There is no entry until a fetch stores one, so nothing is drawn before then.
            model.classificationInfoStates[presetKey]?.run {
                when (classificationInfo) {
                    is Result.Success -> {
                        // A Success holding null data, the default in UiState, draws no list.
                        classificationInfo.data?.let {
                            ShowClassificationList(
                                classificationInfo = it,
                                teamId = preset.teamId,
                                showLegend = showLegend,
                                onClickTeamStatSingle = onClickTeamStatSingle
                            )
                        }
                    }
                    is Result.Failure -> {
                        headerEnabled = false
                    }
                }
                if (loading) {
                    ProgressBarModule()
                }
            }

            model.editionCurrentStates[presetKey]?.run {
                when (val editionCurrent = teamEdition) {
                    is Result.Failure -> {
                        // Retrying repeats the whole chain of edition then classification under
                        // the same key.
                        ErrorView(
                            error = editionCurrent.error,
                            onButtonClick = {
                                model.getClassificationInfo(preset, h_2.f(preset))
                            }
                        )
                    }

                    is Result.Success -> {}
                }
                if (loading) {
                    ProgressBarModule()
                }
            }
        }
    }
}
