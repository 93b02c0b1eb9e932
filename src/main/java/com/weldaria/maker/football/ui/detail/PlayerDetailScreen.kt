/*
 * Renders the player detail screen as a back bar above a scrolling column whose content is built
 * from the view model under the theme's detail and override colors. The view model defaults to a
 * Hilt-provided instance, and only its detail loading flag is read directly here. The content
 * receives both the model and the tracker.
 */
package com.weldaria.maker.football.ui.detail

import app.analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import colors.ProvideDetailColors
import app.components2.ProgressBarFullScreen
import football.ui.detail.Mode
import theme.overrides.provideOverrideColors
import theme.LocalColorsOverrides
import app.ui.topbar.BackTopBar

@Composable
fun PlayerDetailScreen(
    telemetry: AnalyticsTracker,
    mode: Mode = Mode.A,
    model: PlayerDetailViewModel = hiltViewModel(),
    onBackPressed: () -> Unit
) {
    // The spinner is emitted beside the column, not in place of it, so the content is still
    // composed while loading.
    if (model.detailPlayerState.value.loading) { ProgressBarFullScreen() }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BackTopBar(
            onBack = onBackPressed
        )
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val themeCurrentlyColors = LocalColorsOverrides.current

            // The theme's color overrides feed both the detail and the tab color providers
            ProvideDetailColors(themeCurrentlyColors) {
                provideOverrideColors(LocalColorsOverrides.current) {
                    // The call returns a composable that is invoked at once, inside both color
                    // providers.
                    PlayerDetailScreenContent(
                        viewModel = model,
                        navigator = telemetry
                    )()
                }
            }
        }
    }
}
