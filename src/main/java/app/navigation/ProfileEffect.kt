package app.navigation

import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import app.config.Screen

/**
 * Effect side: when a ProfileScreen is navigated
 * track an event
 */
class ProfileEffect(private val telemetry: AnalyticsTracker) {
    /**
     * This is suspending, so it must be called from a coroutine such as LaunchedEffect.
     */
    suspend operator fun invoke() {
        val eventRequest = ScreenRouteResolver(Screen.PROFILE).resolveDefault()
        telemetry.trackEvent(eventRequest, null)
    }
}
