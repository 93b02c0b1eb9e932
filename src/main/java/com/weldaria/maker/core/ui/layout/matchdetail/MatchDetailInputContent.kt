/*
 * Renders the match content section, reading the view model's sourceState on each composition.
 */
package com.weldaria.maker.core.ui.layout.matchdetail

import androidx.compose.runtime.Composable
import app.peltavio.ShowContentPeltaVio
import app.data.model.Match

/**
 * Hands the match, the current source and all three callbacks to ShowContentPeltaVio unchanged.
 */
@Composable
internal fun MatchDetailInputContent(
    item: Match,
    viewModel: LayoutMatchDetailViewModel,
    onBack: () -> Unit,
    onSelect: (String, String) -> Unit,
    onRetry: () -> Unit
) {
    // This can be empty until getMatchGame stores a source, and it is passed on as is.
    val sourceResult = viewModel.sourceState.value

    // Callbacks change role here: onBack handles all-competitions clicks, onSelect handles
    // related-content clicks, and onRetry handles login clicks.
    ShowContentPeltaVio(
        match = item,
        source = sourceResult,
        onAllCompetitionsClick = onBack,
        onClickRelatedContent = onSelect,
        onLoginClick = onRetry
    )
}
