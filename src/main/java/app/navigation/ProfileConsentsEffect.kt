package app.navigation

import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import app.config.Screen

/**
 * Effect side: when a ProfileConsentsScreen is navigated
 * track an event
 */
class ProfileConsentsEffect(private val telemetry: AnalyticsTracker) {
    /**
     * This is suspending, so it runs from a coroutine. It sends the default profile-consents event
     * with null extras.
     */
    suspend operator fun invoke() {
        val eventRequest = ScreenRouteResolver(Screen.PROFILE_CONSENTS).resolveDefault()
        telemetry.trackEvent(eventRequest, null)
    }
}
