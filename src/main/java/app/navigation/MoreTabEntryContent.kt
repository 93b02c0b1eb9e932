package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.analytics.AnalyticsTracker
import com.weldaria.maker.core.ui.more.MoreScreen

/**
 * Unlike most entries, MoreScreen receives the NavController itself instead of prebuilt callbacks,
 * and gets the view model as telemetry.
 */
class MoreTabEntryContent(
    private val viewModel: AnalyticsTracker,
    private val scaffoldState: ScaffoldState,
    private val navController: NavController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        MoreScreen(
            telemetry = viewModel,
            scaffoldState = scaffoldState,
            navController = navController
        )
    }
}
