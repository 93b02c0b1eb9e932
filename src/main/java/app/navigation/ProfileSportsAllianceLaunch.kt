/*
 * Sends one analytics event for the profile screen's default resolved route, with null as its
 * second argument.
 */
package app.navigation

import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import app.config.Screen

suspend fun ProfileSportsAllianceLaunch(viewModel: AnalyticsTracker) {
    val screen = ScreenRouteResolver(Screen.PROFILE).resolveDefault()
    viewModel.trackEvent(screen, null)
}
