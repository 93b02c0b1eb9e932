/*
 * Hosts the gallery detail screen: back press runs MorePopBackAction, and login runs
 * SportsAllianceNavigationCallback.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.analytics.AnalyticsTracker
import app.config2.Config
import com.weldaria.maker.common.gallery.ui.detail.GalleryDetailScreen

@Composable
fun GalleryDetailDestination(telemetry: AnalyticsTracker, navController: NavHostController, isNewsFootballPlusEnabled: Boolean, config: Config) {
    // The news flag is passed as showNavigation, so it changes how the login callback navigates.
    GalleryDetailScreen(telemetry = telemetry, onBackPress = MorePopBackAction(navController = navController), onLoginClick = SportsAllianceNavigationCallback(showNavigation = isNewsFootballPlusEnabled, config = config, navController = navController))
}
