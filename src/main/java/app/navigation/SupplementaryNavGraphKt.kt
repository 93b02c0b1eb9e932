package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.analytics.AnalyticsTracker
import app.config2.Config
import app.navigation3.NavRoute

fun NavGraphBuilder.addTeamDetailScreen(
    telemetry: AnalyticsTracker,
    navController: NavHostController
) {
    // The teamId, teamName and source placeholders must match the names declared in
    // NavRoute.GarroZaRoute.arguments, or Navigation cannot parse them.
    composable(
        route = NavRoute.GarroZaRoute.route + "/{teamId}/{teamName}/?source={source}",
        arguments = NavRoute.GarroZaRoute.arguments
    ) {
        GarroZaRoute(navController = navController)
    }
}

fun NavGraphBuilder.addLoadingScreen(
    telemetry: AnalyticsTracker,
    navController: NavHostController
) {
    // The loading route has no arguments and uses the shared NavgraphLambda content.
    composable(route = NavRoute.LoadingRoute.route) { NavgraphLambda(it) }
}

fun NavGraphBuilder.addWebViewScreen(
    telemetry: AnalyticsTracker,
    navController: NavHostController,
    config: Config
) {
    composable(
        route = NavRoute.WebViewModuleRoute.route + "/?url={url}/?title={title}/?isLinkFromNavbar={isLinkFromNavbar}",
    ) {
        WebViewEntryContent(navController = navController)(it)
    }
}
