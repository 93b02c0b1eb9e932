package app.navigation

import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import app.config.Screen

suspend fun EditProfileLaunch(viewModel: AnalyticsTracker) {
    // Records a screen view for the profile edit screen, as the other profile routes do.
    val screen = ScreenRouteResolver(Screen.PROFILE_EDIT).resolveDefault()
    viewModel.trackEvent(screen, null)
}
