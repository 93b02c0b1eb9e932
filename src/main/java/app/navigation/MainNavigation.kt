/*
 * Builds the navigation graph used after start-up, beginning at the loading route. Each composable
 * entry maps a route pattern, often with path or query placeholders, to a screen that shares one
 * tracker, scaffold state and NavHostController. Most screen factories return a handler that is
 * then called with the back stack entry, so it can read its arguments. The flag
 * config.moreScreenConfig.showLogin feeds the generic tab, layout, news, gallery and video screens
 * under different parameter names. Destinations shared with the start graph, such as loading and
 * team detail, come from helper extensions called in both.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.analytics.AnalyticsTracker
import app.config2.Config
import app.navigation3.NavRoute
import app.notify.PushLinkHandler
import com.lfp.rac.R
import com.weldaria.maker.core.ui.profile.ConsentsAllScreen

@Suppress("LongMethod")
@Composable
fun CreateMainNavigation(
    telemetry: AnalyticsTracker,
    scaffoldState: ScaffoldState,
    navController: NavHostController,
    config: Config,
    marketingCloud: PushLinkHandler,
    startService: () -> Unit,
) {
    // The start route must be one this builder registers; the order of the registrations below
    // does not change which screen opens first.
    NavHost(
        navController = navController,
        startDestination = NavRoute.LoadingRoute.route
    ) {
        // The More-menu variant of the privacy policy, under the init graph's PrivacyPolicyRoute
        // name.
        addLegalConditionsMoreMenu(
            scaffoldState = scaffoldState,
            navController = navController
        )
        // With no arguments list, pageId and tabBar take Navigation's default string type, so the
        // tab screen reads them as strings from the entry.
        composable(
            route = "${NavRoute.GenericRoute.route}/{pageId}?{tabBar}"
        ) { navBackStackEntry ->
            GenericTabEntryContent(
                telemetry,
                navController,
                scaffoldState,
                startService,
                config.moreScreenConfig.showLogin,
                config
            )(navBackStackEntry)
        }
        // Callers must build this exact pattern, slashes and question marks included; gameId,
        // teamId, competitionId and source all arrive as untyped strings.
        composable(
            route = "${NavRoute.LayoutScreenRoute.route}/?gameId={gameId}/?teamId={teamId}/?competitionId={competitionId}/?source={source}"
        ) { navBackStackEntry ->
            MatchDetailLayoutRoute(telemetry, navController, scaffoldState, startService, config.moreScreenConfig.showLogin, config)(navBackStackEntry)
        }
        // The same helper is called in the start graph, so both NavHosts hold these loading
        // destinations.
        addLoadingScreen(telemetry, navController)
        composable(NavRoute.MoreRoute.route) {
            MoreTabEntryContent(
                scaffoldState = scaffoldState,
                navController = navController,
                viewModel = telemetry
            )(it)
        }
        // newsId and variant take their types from NavRoute.NewsRoute.arguments, which are matched
        // to the placeholders by name.
        composable(
            route = "${NavRoute.NewsRoute.route}/{newsId}/{variant}",
            arguments = NavRoute.NewsRoute.arguments
        ) { navBackStackEntry ->
            NewsDetailComposable(
                viewModel = telemetry,
                scaffoldState = scaffoldState,
                showHeader = config.moreScreenConfig.showLogin,
                detailParams = config,
                navController = navController
            )(navBackStackEntry)
        }
        // Unlike the handler-style screens, this one is called without the back stack entry being
        // passed from here.
        composable("${NavRoute.GalleryDetailRoute.route}/{galleryId}", arguments = NavRoute.GalleryDetailRoute.arguments) {
            GalleryDetailDestination(
                telemetry = telemetry,
                navController = navController,
                isNewsFootballPlusEnabled = config.moreScreenConfig.showLogin,
                config = config
            )
        }
        composable(
            route = "${NavRoute.VideoRoute.route}/{videoId}", arguments = NavRoute.VideoRoute.arguments
        ) { navBackStackEntry ->
            VideoDetailRoute(
                viewModel = telemetry,
                navController = navController,
                enabled = config.moreScreenConfig.showLogin,
                actions = config
            )(navBackStackEntry)
        }
        // All four segments sit in the path, so a route string that leaves out any of them, such
        // as the variant, does not match.
        composable(
            route = "${NavRoute.PlayerDetailRoute.route}/{playerId}/{isListPlayers}/{source}/{variant}",
            arguments = NavRoute.PlayerDetailRoute.arguments
        ) {
            PlayerDetailDestination(
                telemetry = telemetry,
                navController = navController
            )
        }
        // This helper is also called in the start graph, with the same tracker and controller.
        addTeamDetailScreen(telemetry, navController)
        composable(NavRoute.ProfileRoute.route) {
            // Of the config, only the useDruid flag reaches the profile screen.
            ProfileScreenContent(
                telemetry,
                scaffoldState,
                navController,
                config.useDruid
            )(it)
        }
        composable(NavRoute.ProfileSportsAllianceRoute.route) {
            ProfileSportsAllianceRoute(
                scaffoldState = scaffoldState,
                navController = navController,
                viewModel = telemetry
            )(it)
        }
        composable(NavRoute.EditProfileRoute.route) {
            EditProfileRoute(
                scaffoldState = scaffoldState,
                navController = navController,
                viewModel = telemetry
            )(it)
        }
        // addRalriVel registers its routes through this same builder, with the tracker passed as
        // viewModel.
        addRalriVel(
            scaffoldState = scaffoldState,
            navController = navController,
            viewModel = telemetry
        )
        // The Boolean isNewRalriVel comes before idRalriVel, so even a new pass needs an id
        // segment.
        composable(
            route = "${NavRoute.NewEditRalriVelRoute.route}/{isNewRalriVel}/{idRalriVel}",
            arguments = NavRoute.NewEditRalriVelRoute.arguments
        ) {
            // This screen takes the back stack entry as a named argument instead of returning a
            // handler for it.
            NewEditRalriVelScreen(
                entry = it,
                scaffoldState = scaffoldState,
                navController = navController,
                telemetry = telemetry
            )
        }
        // Both isFirstApp and adIdChangedEnabled are required path segments, typed by
        // NavRoute.ConsentsProfileRoute.arguments.
        composable(
            route = "${NavRoute.ConsentsProfileRoute.route}/{isFirstApp}/{adIdChangedEnabled}",
            arguments = NavRoute.ConsentsProfileRoute.arguments
        ) {
            ConsentsProfileRoute(
                scaffoldState = scaffoldState,
                navController = navController,
                screenState = telemetry
            )(it)
        }
        // Where a sign-in from More continues (ConditionalNavigation): the signed-in fan's consents.
        // This graph has no `main`: once they are saved (or none is left open) the fan is back on More.
        composable(NavRoute.ConsentsAllRoute.route) {
            // stringResource resolves the legal conditions string during composition, so
            // OpenUrlAction holds the text for the current locale.
            ConsentsAllScreen(
                scaffoldState = scaffoldState,
                onClickConfirm = NavigateMoreOrHomeAction(false, navController),
                onClickTermConditions = OpenUrlAction(navController, stringResource(R.string.legal_conditions)),
                navigateWhenEmpty = true
            )
        }
        composable(NavRoute.SearchRoute.route) {
            SearchEntryContent(viewModel = telemetry, navController = navController)(it)
        }
        composable(NavRoute.NotificationsRoute.route) {
            // Notifications reached from here use the More-menu variant, unlike the onboarding
            // notifications screen in the start graph.
            NotificationsMoreRoute(marketingCloud, scaffoldState, navController)(it)
        }
        addWebViewScreen(telemetry, navController, config)
        composable(NavRoute.FavouritesRoute.route) {
            FavouriteScreenRoute(navController = navController)(it)
        }
        composable(NavRoute.OnBoardingRoute.route) {
            // OnBoardingMoreDestination gets only the controller, while the start graph's
            // onboarding screen also gets the push link handler.
            OnBoardingMoreDestination(navController = navController)
        }
        composable(NavRoute.FavouriteTeamRoute.route) {
            FavouriteTeamEntryContent(scaffoldState, navController)(it)
        }
        composable(NavRoute.FavouritePlayerRoute.route) {
            FavouritePlayerRoute(
                scaffoldState = scaffoldState,
                navController = navController
            )(it)
        }
        composable(NavRoute.InterestsRoute.route) {
            InterestScreen(
                scaffoldState = scaffoldState,
                navController = navController
            )
        }
        // In this graph, login is handled by LoginScreenContent, which gets only the scaffold,
        // tracker and controller before it receives the entry.
        composable(
            "${NavRoute.LoginRoute.route}/{isDeleteAccount}?", NavRoute.LoginRoute.arguments
        ) { navBackStack ->
            LoginScreenContent(scaffoldState, telemetry, navController)(navBackStack)
        }
        addWebViewScreen(telemetry, navController, config)
        addTeamDetailSingle(
            viewModel = telemetry,
            navController = navController
        )
        composable(NavRoute.SignInSportsAllianceRoute.route) {
            SignInSportsAllianceDestination(
                scaffoldState = scaffoldState,
                navController = navController,
                telemetry = telemetry
            )
        }
        // destinationUrl is a single path segment, so a URL holding slashes or query characters
        // must be encoded before navigating, or the route will not match.
        composable(
            route = "${NavRoute.SportsAllianceWebViewRoute.route}/{destinationUrl}",
            arguments = NavRoute.SportsAllianceWebViewRoute.arguments
        ) {
            SportsAllianceWebViewRoute(
                scaffoldState = scaffoldState,
                navController = navController,
                screenState = telemetry
            )(it)
        }
    }
}
