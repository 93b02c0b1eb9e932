/*
 * Starts the app through AppRun and checks its platform wiring: the Timber log tree, telemetry
 * listeners, intents carrying a link, push and Marketing Cloud notifications, Tealium screen
 * events, YouTube player recovery after the network returns, push opt-in at the backend and an
 * audio CTA. Private helpers at the end reach the running MainActivity, deliver new intents as the
 * system would, find the player view and read the push flag over HTTP. Settings are passed as
 * system properties and cleared in finally blocks, so they do not leak into later tests in the
 * same JVM.
 */
package jobs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.analytics.base.BaseAnalyticsListener
import app.analytics.tealium.TealiumAnalyticsListener
import backend.StandInBackend
import config.RepositoryConfig
import java.net.URL
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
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

/** The app's start, its intents, push, Marketing Cloud, connectivity and analytics. */
@RunWith(RobolectricTestRunner::class)
class PlatformJobsTest {
    /**
     * Read from ApplicationProvider on each access.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test fun applicationStartPlantsItsLogTree() = AppRun.start {
        waitForText("Home")
        assertTrue(Timber.forest().any { it is LaLigaMakerApp.PrintLogTree })
    }

    @Test fun linkExtraOfANewIntentOpensItsPage() = AppRun.start {
        waitForText("Latest news")
        // Compared as a list of classes, so both the listeners and their order must match.
        assertEquals(listOf(BaseAnalyticsListener::class, TealiumAnalyticsListener::class), activity().telemetry.listeners.map { it::class })
        // Sent to the running activity with the page link in its "link" extra.
        newIntent(Intent(app, MainActivity::class.java).putExtra("link", "https://weldaria.test/page?id=club"))
        waitForText("The club")
    }

    @Test fun openedPushLandsOnItsLink() = AppRun.start {
        waitForText("Latest news")
        // The push carries its link in data, so opening it should land on that page.
        AppRun.push(JSONObject("""{"notification":{"title":"Goal","body":"1-0"},"data":{"link":"https://weldaria.test/page?id=club"}}"""))
        waitFor("the notification") { AppRun.notifications().any { n -> n.extras.getCharSequence("android.title") == "Goal" } }
        openNotification("Goal")
        waitForText("The club")
    }

    @Test fun pushWithoutALinkShowsAndOpensTheApp() = AppRun.start {
        waitForText("Latest news")
        AppRun.push(JSONObject("""{"notification":{"title":"Kick-off","body":"We are under way"}}"""))
        waitFor("the notification") { AppRun.notifications().any { n -> n.extras.getCharSequence("android.title") == "Kick-off" } }
        openNotification("Kick-off")
        // With no link, opening the notification just brings back the home.
        waitForText("Latest news")
    }

    @Test fun marketingCloudOpenDirectLinkOpensTheApp() = AppRun.start {
        waitForText("Latest news")
        val message = NotificationMessage(mapOf("_sid" to "SFMC", "alert" to "Tickets", "_od" to "makerapp://app/page?id=club"))
        // The shadow exposes the intent wrapped by the pending intent, and that intent must
        // resolve to MainActivity.
        val opened = shadowOf(activity().marketingCloud.getNotificationPendingIntent(app, message)).savedIntent
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)?.activityInfo?.name)
        newIntent(opened)
        waitForText("The club")
    }

    @Test fun shownScreenReachesTheAnalyticsListener() = AppRun.start(link = "https://weldaria.test/page?id=club") {
        waitForText("The club")
        // Polls the Tealium instance's dispatches for a view event named after the club page.
        waitFor("the screen event") { Tealium[TealiumAnalyticsListener.INSTANCE]!!.dispatches.any { d -> d.payload["content.screenName"] == "theclub" && d.payload["tealium_event_type"] == "view" } }
    }

    @Test fun regainedNetworkReloadsTheVideoTheHtml5PlayerLost() = AppRun.start {
        waitForText("Ruiz: 'We go again'")
        tap("Ruiz: 'We go again'")
        var web: WebViewYouTubePlayer? = null
        // The decor view is searched on each attempt until the player view is attached.
        waitFor("the video player") { scenario.onActivity { a -> web = findPlayer(a.window.decorView) }; web != null }
        // Robolectric keeps the object registered under that JavaScript interface name, so the
        // test can speak as the page would.
        val bridge = shadowOf(web!!).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // Reports the video id, a position of 12 s, then error "5".
        bridge.sendVideoId("ruiz-v1"); bridge.sendVideoCurrentTime("12"); bridge.sendError("5")
        idle()
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // After the connectivity broadcast the player must load the same video at the reported
        // time, 12 read as 12.0.
        waitFor("the video reloaded") { shadowOf(web!!).lastEvaluatedJavascript == "loadVideo('ruiz-v1', 12.0)" }
    }

    @Test fun pushOptInFollowsThePermissionToTheBackend() = withSetting("maker.notificationEnabled", "true") {
        // The device's guest gets its id from the backend (DSP).
        // This build leaves Marketing Cloud unconfigured (no access token): the test configures it, as a build with a token does.
        SFMCSdk.configure(app, SFMCSdkModuleConfig.Builder().build()) {}
        try { withSetting("maker.useDsp", "true") { AppRun.start {
            // Without the permission the start turns push off, and the backend stores it.
            waitFor("push off at the backend") { storedPushEnabled() == false }
            // Granting the permission and taking the activity from RESUMED to CREATED and back
            // should turn push on at the backend.
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            scenario.moveToState(Lifecycle.State.CREATED); scenario.moveToState(Lifecycle.State.RESUMED)
            waitFor("push on at the backend") { storedPushEnabled() == true }
        } } } finally { SFMCSdk::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) }
    }

    /**
     * Opened through the app's own makerapp scheme link.
     */
    @Test fun ctaAudioPlaysAndPausesTheLiveStation() = AppRun.start(link = "makerapp://app/page?id=platform-radio") {
        waitForText("Matchday radio", "Play")
        tapDescribed("Play"); waitForText("Pause")
        tapDescribed("Pause"); waitForText("Play")
    }

    /** Taps the last node described exactly as [description] (the page on top; a page below may show its own "Play"). */
    private fun AppRun.tapDescribed(description: String) = scenario.onActivity { activity ->
        val node = AppRun.nodes(activity).last { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description) }
        // Climbs from the described node to its first clickable ancestor and invokes that click.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action?.invoke()
    }

    /** The push-enabled flag the stand-in stored for this device's guest (null while none). */
    private fun storedPushEnabled(): Boolean? {
        // The guest the app registered, as the stand-in holds it (a second database connection here raced the app's writes).
        val uuid = StandInBackend.store!!.list("guests").lastOrNull()?.get("uuid")?.asString
        // No guest registered yet gives null, so waitFor keeps polling.
        if (uuid.isNullOrEmpty()) return null
        val url = URL(System.getProperty(RepositoryConfig.API_BASE_URL_PROPERTY) + "makerapp/mssettings/api/app/v1/user/guest/$uuid/notifications")
        // optString gives an empty string when the flag is missing; toBooleanStrictOrNull maps
        // anything but "true" or "false" to null.
        return JSONObject(url.readText()).optString("pushEnabled").toBooleanStrictOrNull()
    }

    /**
     * Sets [name] for the duration of [block] and clears it afterwards, even when the block
     * throws.
     */
    private fun withSetting(name: String, value: String, block: () -> Unit) {
        System.setProperty(name, value)
        try { block() } finally { System.clearProperty(name) }
    }

    /**
     * A depth-first search of the view tree returning the first player found.
     */
    private fun findPlayer(view: View): WebViewYouTubePlayer? = view as? WebViewYouTubePlayer
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findPlayer(g.getChildAt(it)) } }

    private fun AppRun.activity(): MainActivity {
        var out: Activity? = null
        scenario.onActivity { out = it }
        // The cast throws if the scenario's activity is not MainActivity.
        return out as MainActivity
    }

    /** What the system does for an intent sent to the running singleTask activity. */
    private fun AppRun.newIntent(intent: Intent) = scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, intent) }
}
