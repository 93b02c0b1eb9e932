/*
 * Contract for trackers that log a Bundle under a screen name and expose their provider and screen
 * name.
 */
package app.analytics

import android.os.Bundle
import app.config.AnalyticsProvider

interface ScreenTracker {
    fun logEvent(bundle: Bundle, screenName: String)
    fun getEvent(): AnalyticsProvider
    fun getScreenName(): String
}
