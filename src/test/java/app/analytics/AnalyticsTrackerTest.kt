/*
 * Checks that a tracked screen event passes through AnalyticsTracker to its Tealium listener. It
 * must arrive as a single view dispatch whose payload merges the screen name with user, technical,
 * video and data source values.
 */
package app.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics.keys.ContentKeys
import app.analytics.keys.TechnicalKeys
import app.analytics.keys.VideoKeys
import app.analytics.tealium.TealiumAnalyticsListener
import app.analytics.user.UserAnalytics
import app.config.Screen
import com.tealium.core.Tealium
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTrackerTest {
    @Test
    fun shownScreenReachesTealiumAsAView() {
        // The key objects are built with their defaults, which the payload shows as service level
        // pre and video live n/a.
        val tracker = AnalyticsTracker().apply {
            userUpdater = { UserAnalytics(guestId = "g1") }
            technicalKeys = TechnicalKeys()
            videoKeys = VideoKeys()
            contentKeys = ContentKeys()
            listeners += TealiumAnalyticsListener(ApplicationProvider.getApplicationContext(), "ds1")
        }

        tracker.trackEvent(ScreenRouteResolver(Screen.NEWS_SLUG).resolve("Top Story", ""), null)

        // single() fails the test if the event produced no dispatch or more than one.
        val sent = Tealium[TealiumAnalyticsListener.INSTANCE]!!.dispatches.single().payload
        assertEquals("view", sent["tealium_event_type"])
        assertEquals("news-topstory", sent["content.screenName"])
        assertEquals("g1", sent["user.guestId"])
        assertEquals("pre", sent["technical.serviceLevel"])
        assertEquals("n/a", sent["video.videoIsLive"])
        assertEquals("ds1", sent["tealium_datasource"])
    }
}
