package app.analytics.tealium

import android.app.Application
import android.os.Bundle
import app.analytics.ScreenTracker
import app.config.AnalyticsProvider
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import com.tealium.dispatcher.TealiumEvent
import com.tealium.dispatcher.TealiumView

/**
 * Hands each event to Tealium with the data source set in the remote config; keys are joined with
 * "." (e.g. "content.eventAction"). "view" events are sent as views, the rest as events.
 */
class TealiumAnalyticsListener(application: Application, dataSource: String) : ScreenTracker {
    private val tealium = Tealium.create(INSTANCE, TealiumConfig(application, dataSource))

    override fun logEvent(bundle: Bundle, screenName: String) {
        val data = bundle.keySet().associateWith { bundle.getString(it) }
        if (screenName == "view") {
            tealium.track(TealiumView(data["content.screenName"].orEmpty(), data))
        } else {
            tealium.track(TealiumEvent(screenName, data))
        }
    }

    override fun getEvent(): AnalyticsProvider = AnalyticsProvider.TEALIUM

    override fun getScreenName(): String = "."

    companion object {
        const val INSTANCE = "main"
    }
}
