package com.weldaria.maker.core.ui.layout.matchdetail

import androidx.compose.runtime.Composable
import peltavio.showHeaderPeltaVio
import app.data.model.Match

@Composable
internal fun MatchDetailBodyContent(
    item: Match,
    viewModel: LayoutMatchDetailViewModel,
    onBack: () -> Unit
) {
    val streamingSource = com.bumptech.glide.manager.g_2.q(viewModel.session.store.user)

    // The mini player is shown while the initial load runs, and its back click does nothing.
    showHeaderPeltaVio(
        game = item,
        streamingSource = streamingSource,
        isMiniPlayerVisible = viewModel.isInitialLoading.value,
        onNavigateBack = onBack,
        onMiniPlayerBackClick = NoOpLambda
    )
}
