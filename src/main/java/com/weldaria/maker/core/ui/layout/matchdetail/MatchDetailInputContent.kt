package com.weldaria.maker.core.ui.layout.matchdetail

import androidx.compose.runtime.Composable
import app.peltavio.PeltaVioContent
import app.data.model.Match

/**
 * Hands the match, the current source and all three callbacks to PeltaVioContent unchanged.
 */
@Composable
internal fun MatchDetailInputContent(
    item: Match,
    viewModel: LayoutMatchDetailViewModel,
    onBack: () -> Unit,
    onSelect: (String, String) -> Unit,
    onRetry: () -> Unit
) {
    val sourceResult = viewModel.sourceState.value

    PeltaVioContent(
        game = item,
        sourceResult = sourceResult,
        onBack = onBack,
        onSelect = onSelect,
        onRetry = onRetry
    )
}
