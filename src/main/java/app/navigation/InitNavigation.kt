/*
 * Builds the navigation graph for app start. It first computes a start route from configuration
 * and user state flags, then one NavHost registers the loading, privacy policy, login, consents,
 * main, onboarding, team detail and notifications destinations. The config.useDruid flag picks
 * which login and consents screens are registered, and whether the login route carries an
 * isDeleteAccount path segment. Every destination shares the caller's scaffold state and
 * NavHostController, so moving between these screens goes through that single controller.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.analytics.AnalyticsTracker
import app.config2.Config
import app.deeplink.DeepLink
import app.navigation3.NavRoute
import app.notify.PushLinkHandler
import com.weldaria.maker.core.ui.onboarding.notifications.NotificationsScreen
import com.lfp.rac.R
import androidx.compose.ui.res.stringResource

@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun CreateInitNavigation(
    telemetry: AnalyticsTracker,
    marketingCloud: PushLinkHandler,
    scaffoldState: ScaffoldState,
    showConsents: Boolean,
    isFirstLaunch: Boolean,
    isLoggedIn: Boolean?,
    isRegistered: Boolean,
    enableCheck: Boolean,
    config: Config,
    navController: NavHostController,
    deepLink: DeepLink? = null,
    startService: () -> Unit
) {
    // The route computed here must be one that the builder below registers, since NavHost rejects
    // a start destination that is missing from its graph.
    val startDestination = initStartDestination(
        useDsp = config.useDsp,
        useDruid = config.useDruid,
        showLogin = config.moreScreenConfig.showLogin,
        showConsents = showConsents,
        isFirstLaunch = isFirstLaunch,
        isLoggedIn = isLoggedIn,
        isRegistered = isRegistered,
        enableCheck = enableCheck,
    )
    NavHost(navController = navController, startDestination = startDestination) {
        addLoadingScreen(telemetry, navController)
        // LegalConditionsRoute returns a handler for the back stack entry, and `(it)` calls it at
        // once; the other `(...)(it)` calls follow the same pattern.
        composable(NavRoute.PrivacyPolicyRoute.route) {
            LegalConditionsRoute(
                scaffoldState = scaffoldState,
                navController = navController
            )(it)
        }
        // With useDruid on, login is registered as route/{isDeleteAccount}, so callers must append
        // that segment; with it off, the bare login route is used.
        if (config.useDruid) {
            composable(
                route = NavRoute.ConsentsAllRoute.route
            ) {
                ConsentsLegalScreen(
                    scaffoldState,
                    showConsents,
                    isFirstLaunch,
                    navController
                )
            }
            composable(
                "${NavRoute.LoginRoute.route}/{isDeleteAccount}",
                arguments = NavRoute.LoginRoute.arguments
            ) { navBack ->
                LoginScreenRoute(
                    scaffoldState = scaffoldState,
                    viewModel = telemetry,
                    navController = navController,
                    enableCheck = isFirstLaunch,
                    showBack = config.notificationEnabled,
                    permissions = marketingCloud
                )(navBack)
            }
        } else {
            composable(route = NavRoute.LoginRoute.route) {
                // The arguments here are positional, so their order must follow LoginScreenRoute's
                // parameter list.
                LoginScreenRoute(scaffoldState, telemetry, navController, isFirstLaunch, showConsents, marketingCloud)(it)
            }
            composable(route = NavRoute.ConsentsAllRoute.route) {
                ConsentsEntryContent(scaffoldState, showConsents, config.notificationEnabled, marketingCloud, navController)(it)
            }
        }

        // The empty list declares no route arguments; deepLink reaches MainScreen as a plain
        // parameter, not through the route.
        composable(route = NavRoute.MainRoute.route, emptyList()) {
            MainScreen(
                config = config,
                isFirstLaunch = isFirstLaunch,
                deepLink = deepLink,
                telemetry = telemetry,
                marketingCloud = marketingCloud,
                startService = startService
            )
        }

        composable(NavRoute.OnBoardingRoute.route) {
            OnBoardingEntryContent(marketingCloud, navController)(it)
        }
        addTeamDetailScreen(telemetry, navController)
        composable(NavRoute.NotificationsRoute.route) {
            // The unnamed second argument is an empty lambda, so that callback does nothing on
            // this onboarding screen.
            NotificationsScreen(
                title = stringResource(id = R.string.nt_title_onboarding),
                {},
                navigateToMainScreen = CloseAction(navController),
                showErrorSnackbar = false,
                marketingCloud = marketingCloud,
                refreshNotifications = isFirstLaunch,
                scaffoldState = scaffoldState
            )
        }
    }
}
