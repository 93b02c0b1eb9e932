package app.navigation

import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import app.config.Screen

/**
 * Effect side: when a NewEditScreen is navigated
 * track an event
 */
class NewEditRalriVelEffect(private val telemetry: AnalyticsTracker, private val isNew: Boolean) {
    suspend operator fun invoke() {
        // isNew picks the screen name, so creating and editing a pass are tracked as separate
        // events.
        val screen = if (isNew) Screen.NEW_DIGITAL_PASS else Screen.EDIT_DIGITAL_PASS
        val eventRequest = ScreenRouteResolver(screen).resolveDefault()
        telemetry.trackEvent(eventRequest, null)
    }
}
