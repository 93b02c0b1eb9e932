/*
 * Builds an AnalyticsEvent from a screen and optional action, label and value, with the category
 * chosen by the screen. Null inputs become empty strings. On search screens the label and value
 * are slug-normalized through ScreenRouteResolver first.
 */
package app.analytics

import app.config.Screen
import tracking.AnalyticsEvent

class EventBuilder(private val screen: Screen?, private val action: String? = "", private val label: String? = "", private val value: String? = ""){
    fun build(): AnalyticsEvent {
        var category = ""
        var eventAction = ""
        var eventLabel = ""
        var eventValue = ""

        when(screen){
            Screen.LOGIN -> {
                category = "onboard"
                eventLabel = this.label ?: ""
                eventValue = this.value ?: ""
            }

            Screen.SEARCH -> {
                category = "in-app"
                eventLabel = ScreenRouteResolver.normalizeSlug(this.label ?: "")
                eventValue = ScreenRouteResolver.normalizeSlug(this.value ?: "")
            }

            Screen.BANNER, Screen.CTA -> {
                category = "in-app"
                eventLabel = this.label ?: ""
                eventValue = this.value ?: ""
            }

            else ->{
                // Any other screen, a null screen included, leaves the category empty.
                eventLabel = this.label ?: ""
                eventValue = this.value ?: ""
            }
        }

        eventAction = this.action ?: ""

        // The label is passed before the action in the AnalyticsEvent constructor.
        return AnalyticsEvent(category, eventLabel, eventAction, eventValue)
    }
}
