/*
 * Renders the single-team detail page from the view model's teamInfo state. On success it shows a
 * scrolling column with the header and the drawer, and on failure it shows an error view with a
 * retry. A full-screen progress bar is drawn on top whenever loading is set, whichever result
 * branch ran. Retry calls loadTeamInfo in the view model's scope, which replaces teamInfo again.
 */
package com.weldaria.maker.football.ui.teamdetailsingle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.components2.ProgressBarFullScreen
import games.GamesItem
import app.model.VideoItem
import app.result.Result
import app.squad.Player as Player2
import app.ui.error.ErrorView
import app.ui.teamdetailsingle.HeaderDrawer
import kotlinx.coroutines.launch
import theme.Theme
import theme.colors.news.MakerSectionHeaderColor

@Composable
fun TeamDetailSingleScreen(
    telemetry: AnalyticsTracker,
    viewModel: TeamDetailSingleViewModel = hiltViewModel(),
    onBack : ()->Unit,
    onMatchClick:(GamesItem) -> Unit,
    onVideoClick:(VideoItem) -> Unit,
    onPlayerClick:(Player2)->Unit,
){
    val state = viewModel.teamInfo.value

    when (val result = state.teamInfo) {
        is Result.Success -> {
            // Если успешно но null
            val teamInfo = result.value
            // A success that carries a null team draws nothing here, so only the progress bar can
            // still appear.
            if (teamInfo != null) {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top
                ) {

                    HeaderDrawer(teamInfo, viewModel,
                        onBack = onBack)

                    // The drawer receives the view model's teamId and the click callbacks, and it
                    // is wrapped in the section header colour override from the theme.
                    MakerSectionHeaderColor(Theme.colorsOverrides) { TeamDetailSingleDrawer(
                        viewModel,
                        teamId = viewModel.teamId,
                        onMatchClick = onMatchClick,
                        onVideoClick = onVideoClick,
                        onPlayerClick = onPlayerClick,
                    ) }

                }
            }

        }

        is Result.Failure -> {
            val error = result.value
            ErrorView(error,

                onButtonClick = {
                    viewModel.viewModelScope.launch {
                        // Launched in viewModelScope rather than a composition scope, so the
                        // reload is not cancelled by recomposition, and its first step sets
                        // loading, which brings up the progress bar below.
                        loadTeamInfo(viewModel)
                    }
                }
            )

        }
    }

    if (viewModel.teamInfo.value.loading) {
        ProgressBarFullScreen()
    }

}
