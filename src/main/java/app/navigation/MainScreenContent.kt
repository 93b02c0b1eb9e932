/*
 * Wraps CreateMainNavigation as a no-argument composable, so it can fill a scaffold's content
 * slot. Every constructor value is forwarded by name. The tracker becomes telemetry, the
 * PushLinkHandler becomes marketingCloud, and onClick becomes startService.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.analytics.AnalyticsTracker
import app.config2.Config
import app.notify.PushLinkHandler

/**
 * Scaffold content: CreateMainNavigation receives the same NavHostController and ScaffoldState
 * that MainScreenLayout gives the enclosing scaffold.
 */
class MainScreenContent(
    private val viewModel: AnalyticsTracker,
    private val scaffoldState: ScaffoldState,
    private val navController: NavHostController,
    private val config: Config,
    private val onboardingModel: PushLinkHandler,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Nothing is remembered here, so each call composes the navigation afresh from the fields.
        CreateMainNavigation(
            telemetry = viewModel,
            scaffoldState = scaffoldState,
            navController = navController,
            config = config,
            marketingCloud = onboardingModel,
            startService = onClick,
        )
    }
}
