package jobs

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.analytics.base.BaseAnalyticsListener
import app.analytics.tealium.TealiumAnalyticsListener
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.tealium.core.Tealium
import com.weldaria.maker.core.LaLigaMakerApp
import com.weldaria.maker.core.MainActivity
import launcher.AppRun
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import youtube.player.WebViewYouTubePlayer
import youtube.player.YouTubePlayerBridge

/** Jobs 1, 2, 5, 6, 7 and 79: the app's start, its intents, push, Marketing Cloud, connectivity and analytics. */
@RunWith(RobolectricTestRunner::class)
class PlatformJobsTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test fun applicationStartPlantsItsLogTree() = AppRun.start {
        waitForText("Home")
        assertTrue(Timber.forest().any { it is LaLigaMakerApp.PrintLogTree })
    }

    @Test fun linkExtraOfANewIntentOpensItsPage() = AppRun.start {
        waitForText("Latest news")
        assertEquals(listOf(BaseAnalyticsListener::class, TealiumAnalyticsListener::class), activity().telemetry.listeners.map { it::class })
        newIntent(Intent(app, MainActivity::class.java).putExtra("link", "https://weldaria.test/page?id=club"))
        waitForText("The club")
    }

    @Test fun openedPushLandsOnItsLink() = AppRun.start {
        waitForText("Latest news")
        AppRun.push(JSONObject("""{"notification":{"title":"Goal","body":"1-0"},"data":{"link":"https://weldaria.test/page?id=club"}}"""))
        waitFor("the notification") { AppRun.notifications().any { n -> n.extras.getCharSequence("android.title") == "Goal" } }
        val opened = shadowOf(AppRun.notifications().single().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        newIntent(opened)
        waitForText("The club")
    }

    @Test fun marketingCloudOpenDirectLinkOpensTheApp() = AppRun.start {
        waitForText("Latest news")
        val message = NotificationMessage(mapOf("_sid" to "SFMC", "alert" to "Tickets", "_od" to "makerapp://app/page?id=club"))
        val opened = shadowOf(activity().marketingCloud.getNotificationPendingIntent(app, message)).savedIntent
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)?.activityInfo?.name)
        newIntent(opened)
        waitForText("The club")
    }

    @Test fun shownScreenReachesTheAnalyticsListener() = AppRun.start(link = "https://weldaria.test/page?id=club") {
        waitForText("The club")
        waitFor("the screen event") { Tealium[TealiumAnalyticsListener.INSTANCE]!!.dispatches.any { d -> d.payload["content.screenName"] == "theclub" && d.payload["tealium_event_type"] == "view" } }
    }

    @Test fun regainedNetworkReloadsTheVideoTheHtml5PlayerLost() = AppRun.start {
        waitForText("Ruiz: 'We go again'")
        tap("Ruiz: 'We go again'")
        var web: WebViewYouTubePlayer? = null
        waitFor("the video player") { scenario.onActivity { a -> web = findPlayer(a.window.decorView) }; web != null }
        val bridge = shadowOf(web!!).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        bridge.sendVideoId("ruiz-v1"); bridge.sendVideoCurrentTime("12"); bridge.sendError("5")
        idle()
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor("the video reloaded") { shadowOf(web!!).lastEvaluatedJavascript == "loadVideo('ruiz-v1', 12.0)" }
    }

    private fun findPlayer(view: View): WebViewYouTubePlayer? = view as? WebViewYouTubePlayer
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findPlayer(g.getChildAt(it)) } }

    private fun AppRun.activity(): MainActivity {
        var out: Activity? = null
        scenario.onActivity { out = it }
        return out as MainActivity
    }

    /** What the system does for an intent sent to the running singleTask activity. */
    private fun AppRun.newIntent(intent: Intent) = scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, intent) }
}
