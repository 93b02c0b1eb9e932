/*
 * Suspending action that resolves the default screen info for Screen.DIGITAL_PASS and reports it
 * to the tracker with a null second argument.
 */
package app.navigation

import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import app.config.Screen

internal class RalriVelCoroutine(
    private val screenState: AnalyticsTracker,
) {
    suspend operator fun invoke() {
        val screenInfo = ScreenRouteResolver(Screen.DIGITAL_PASS).resolveDefault()
        screenState.trackEvent(screenInfo, null)
    }
}
