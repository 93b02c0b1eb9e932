package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.analytics.AnalyticsTracker
import app.navigation3.NavRoute
import com.weldaria.maker.football.ui.teamdetailsingle.TeamDetailSingleScreen

fun NavGraphBuilder.addTeamDetailSingle(
    viewModel: AnalyticsTracker,
    navController: NavHostController
) {
    // Both segments are in the pattern, e.g. "<route>/42/home" gives teamId "42" and source
    // "home".
    composable(
        route = "${NavRoute.TeamDetailSingleRoute.route}/{teamId}/{source}",
        arguments = listOf(
            navArgument("teamId") {
                type = NavType.StringType
                // Missing arguments fall back to an empty string; nullable also lets an explicit
                // null through.
                defaultValue = ""
                nullable = true
            },
            navArgument("source") {
                type = NavType.StringType
                defaultValue = ""
                nullable = true
            }
        )
    ) {
        // Null arguments or a null value collapse to "", so the screen and actions always receive
        // non-null strings, possibly empty.
        val teamId = it.arguments?.getString("teamId") ?: ""
        val source = it.arguments?.getString("source") ?: ""
        TeamDetailSingleScreen(
            viewModel = viewModel,
            navigateBack = PopBackStackFromProfileAction(navController),
            navigateToMatch = MatchNavAction(navController, teamId),
            navigateToVoD = VideoNavAction(navController),
            moreButton = OpenPlayerLinkAction(navController, source),
        )
    }
}
