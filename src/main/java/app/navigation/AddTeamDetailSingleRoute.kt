/*
 * Registers the single-team detail destination. It reads teamId and source from the back stack
 * entry's arguments and binds them into TeamDetailSingleScreen's click actions.
 */
package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.analytics.AnalyticsTracker
import app.navigation3.NavRoute
import com.weldaria.maker.football.ui.teamdetailsingle.TeamDetailSingleScreen

fun NavGraphBuilder.addTeamDetailSingle(
    viewModel: AnalyticsTracker,
    navController: NavHostController
) {
    // The key order here is source, teamId, competitionId (as navigateToTeam builds it), which
    // differs from LayoutScreenRoute's gameId, teamId, competitionId, source order.
    composable(
        route = "${NavRoute.TeamDetailSingleRoute.route}/?source={source}/?teamId={teamId}/?competitionId={competitionId}",
        arguments = NavRoute.TeamDetailSingleRoute.arguments
    ) {
        // A missing argument becomes an empty string instead of null, so the actions always
        // receive a String.
        val teamId = it.arguments?.getString("teamId") ?: ""
        val source = it.arguments?.getString("source") ?: ""
        // teamId goes only to match clicks and source only to player clicks. Back and video clicks
        // take just the controller.
        TeamDetailSingleScreen(
            telemetry = viewModel,
            onBack = PopBackStackFromProfileAction(navController),
            onMatchClick = MatchNavAction(navController, teamId),
            onVideoClick = VideoNavAction(navController),
            onPlayerClick = OpenPlayerLinkAction(navController, source),
        )
    }
}
