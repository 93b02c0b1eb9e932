/*
 * Renders the match header from the match, a hero image value taken from the session config, and
 * the view model's initial-loading flag.
 */
package com.weldaria.maker.core.ui.layout.matchdetail

import androidx.compose.runtime.Composable
import app.peltavio.ShowHeaderPeltaVio
import app.data.model.Match

@Composable
internal fun MatchDetailBodyContent(
    item: Match,
    viewModel: LayoutMatchDetailViewModel,
    onBack: () -> Unit
) {
    val streamingSource = com.bumptech.glide.manager.g_2.q(viewModel.session.config.imageHeroFootball)

    // Whether the header shows follows isInitialLoading, and match clicks go to NoOpLambda, so
    // they do nothing.
    ShowHeaderPeltaVio(
        match = item,
        imageHeroFootball = streamingSource,
        showHeader = viewModel.isInitialLoading.value,
        onBack = onBack,
        onMatchClick = NoOpLambda
    )
}
