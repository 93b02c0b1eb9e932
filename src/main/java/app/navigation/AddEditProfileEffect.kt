/*
 * Logs one analytics event for the profile edit screen, passing the value of resolveDefault and
 * null as the second argument.
 */
package app.navigation

import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import app.config.Screen

class AddEditProfileEffect(
    private val viewModel: AnalyticsTracker
) {

    suspend operator fun invoke() {
        with(ScreenRouteResolver(Screen.PROFILE_EDIT)) {
            viewModel.trackEvent(resolveDefault(), null)
        }
    }
}
