package app.analytics.base

import android.app.Application
import android.os.Bundle
import app.analytics.ScreenTracker
import app.config.AnalyticsProvider
import timber.log.Timber

/**
 * The app's own analytics listener: keys are joined with "_" (e.g. "content_eventAction") and each
 * event goes to the log.
 */
class BaseAnalyticsListener(private val application: Application) : ScreenTracker {
    override fun logEvent(bundle: Bundle, screenName: String) {
        Timber.d("%s %s: %s", application.packageName, screenName,
            bundle.keySet().sorted().joinToString { "$it=${bundle.getString(it)}" })
    }

    override fun getEvent(): AnalyticsProvider = AnalyticsProvider.FIREBASE

    override fun getScreenName(): String = "_"
}
