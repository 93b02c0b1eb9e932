package jobs

import android.app.Application
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.di3.DatabaseModule
import app.preferences.DataStorePreferences
import config.RepositoryConfig
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import launcher.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start, the shell around the pages (bars, More, graphs) and deep links. In name
 * order: the app's preferences (DataStore) outlive a start within this JVM, and the guest is
 * created on a device's first start.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ShellJobsTest {

    /** The stand-in's answer status for a GET of [path] (relative to the backend's base URL). */
    private fun backendStatus(path: String): Int =
        (URL(System.getProperty(RepositoryConfig.API_BASE_URL_PROPERTY) + path).openConnection() as HttpURLConnection).run {
            try { responseCode } finally { disconnect() }
        }

    private fun backendGet(path: String): String =
        (URL(System.getProperty(RepositoryConfig.API_BASE_URL_PROPERTY) + path).openConnection() as HttpURLConnection).run {
            try { inputStream.reader().readText() } finally { disconnect() }
        }

    /** The guest stored on this device (the app's own database), read through a connection of its own. */
    private fun storedGuestUuid(): String {
        val db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
        return try { runBlocking { db.guestDao().getAll()?.uuid.orEmpty() } } finally { db.close() }
    }

    private fun AppRun.webViewUrl(): String? {
        var url: String? = null
        scenario.onActivity { url = AppRun.findWebView(it.window.decorView)?.url }
        return url
    }

    /** Runs [block] with the build setting maker.[name] set to [value]. */
    private fun withSetting(name: String, value: String, block: () -> Unit) {
        System.setProperty(name, value)
        try { block() } finally { System.clearProperty(name) }
    }

    @Test fun bootstrapAppliesTheRemoteSettings() = AppRun.start {
        // The settings' navigation design turns on search, login and social networks in More.
        waitForText("Latest news"); tap("More")
        waitForText("Search", "Profile", "Log in", "Instagram")
    }

    @Test fun splashShowsTheClubsSplashThenTheHomePage() = AppRun.start {
        waitFor("the splash before the home page") { "One club, one city" in it && "Latest news" !in it }
        waitForText("Latest news")
    }

    @Test fun languageChangeReachesTheBackendAndTheTexts() = AppRun.start {
        // The device's language (English) until the user picks one.
        waitForText("Latest news"); tap("More"); waitForText("EN")
        tap("Profile"); waitForText("Sign in to follow your club"); back()
        waitForText("EN"); tap("EN"); tapRecreating("Español")
        // The service's texts (Content-Language) and the app's texts follow the choice.
        waitForText("Latest news", "Noticias", "Partidos"); tapLast("Más"); waitForText("ES", "El club", "Zona de socios")
        tap("Profile"); waitForText("Inicia sesión para seguir a tu club")
    }

    @Test fun appStartStoresAGuestTheBackendKnows() = withSetting("maker.useDsp", "true") {
        AppRun.start {
            waitFor("a guest id from the backend") { storedGuestUuid().isNotEmpty() }
            val uuid = storedGuestUuid()
            // The backend knows the guest this device stored.
            assertEquals(200, backendStatus("msdsp/api/v1/guests/$uuid/consents"))
        }
    }

    @Test fun initGraphOpensOnTheLoginForAFirstLaunchWithSignIn() = withSetting("maker.useDsp", "true") {
        // A device that never ran the app (the preferences outlive the other starts of this JVM).
        runBlocking { DataStorePreferences(ApplicationProvider.getApplicationContext()).putBoolean("IS_FIRST_TIME_APP", true) }
        AppRun.start { waitForText("Login", "Close"); assertTrue("Home" !in texts()) }
    }

    /** 15, 60: a first start with the web sign-in goes on from the login's redirect to the home page, signed in. */
    @Test fun initGraphLoginSignedInOnTheWebGoesOnToTheHomePage() = withSetting("maker.useDsp", "true") {
        runBlocking { DataStorePreferences(ApplicationProvider.getApplicationContext()).putBoolean("IS_FIRST_TIME_APP", true) }
        AppRun.start {
            waitForText("Login", "Close"); web("lltm://login?code=code-ana")
            waitForText("Latest news"); tap("More")
            waitFor("More, signed in as Ana") { "A" in it && "Members area" in it && "Log in" !in it }
        }
    }

    @Test fun adTrackingConsentReachesTheGuestOnTheFirstStart() = withSetting("maker.useDsp", "true") {
        runBlocking { DataStorePreferences(ApplicationProvider.getApplicationContext()).putBoolean("IS_FIRST_TIME_APP", true) }
        AppRun.start {
            // The first start's steps: the login (closed), the on-boarding and the notifications (skipped).
            waitForText("Login", "Close"); tap("Close")
            // The guest's onboarding reads its favourites without a fan token, and shows no error for it.
            waitForText("Welcome to Weldaria FC", "Your club, everywhere"); idle(1000)
            check("Error unknown title" !in texts()) { "the guest's onboarding shows an error" }; tap("Skip")
            waitFor("the notifications step") { "Nt title onboarding" in it && "Welcome to Weldaria FC" !in it }; tap("Skip")
            waitForText("Latest news")
            // Tracking isn't limited on this device, so the guest accepts the consent its att identity names.
            waitFor("the ad consent on the guest") {
                storedGuestUuid().let { id -> id.isNotEmpty() && "consent-ads" in backendGet("msdsp/api/v1/guests/$id/consents").substringBefore("noConsents") }
            }
        }
    }

    @Test fun linkDeepLinkOpensItsUrlInTheBrowser() = AppRun.start(link = "makerapp://app/link?url=https%3A%2F%2Ftickets.weldaria.test%2Fderby") {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val started = mutableListOf<Intent>()
        waitFor("the link's url in the browser") {
            generateSequence { app.nextStartedActivity }.toCollection(started)
            started.any { it.action == Intent.ACTION_VIEW && it.dataString == "https://tickets.weldaria.test/derby" }
        }
    }

    @Test fun maintenanceFlagSetOnThisMachineBlocksTheApp() = withSetting("remoteconfig.ANDROID_IS_ACTIVE_MAINTENANCE_MODE", "true") {
        // Maintenance holds for the versions below the limit.
        withSetting("remoteconfig.ANDROID_MAINTENANCE_VERSION_LIMIT", "2.9.0") {
            AppRun.start { waitForText("Frc maintenance mode title", "Frc maintenance mode description") }
        }
    }

    @Test fun moreMenuListsItsEntriesLanguagesAndSocialNetworks() = AppRun.start {
        waitForText("Latest news"); tap("More")
        waitForText("The club", "Members area", "X", "YouTube", "English", "Español", "العربية")
    }

    @Test fun navBarOpensPagesAndLinks() = AppRun.start {
        waitForText("Latest news"); tapLast("Matches")
        waitFor("the matches page") { "Latest news" !in it && "Around the league" in it }
        tapLast("Shop"); waitFor("the shop in the web view") { webViewUrl()?.startsWith("https://shop.weldaria.test") == true }
    }

    @Test fun moreRoutesReachTheirDestinations() = AppRun.start {
        // "more" and "profile" are registered destinations of the main graph.
        waitForText("Latest news"); tapLast("More"); waitForText("Profile")
        tap("Profile"); waitForText("Sign in to follow your club")
    }

    @Test fun gamesDeepLinkOpensTheMatch() = AppRun.start(link = "makerapp://app/games?id=w1-wel-poa") {
        waitFor("the match centre") { "Latest news" !in it && "Summary" in it && "Lineups" in it }
    }

    @Test fun videosDeepLinkOpensTheVideo() = AppRun.start(link = "makerapp://app/videos?id=v3") {
        waitFor("the video") { "Academy final penalties" in it && "Latest news" !in it }
    }

    @Test fun pageDeepLinkOpensTheGenericPage() = AppRun.start(link = "makerapp://app/page?id=club") {
        waitForText("The club", "Peña Norte", "Contact us")
    }

    @Test fun previewLinkShowsThePagePreview() = AppRun.start(link = "makerapp://app/preview?id=kit-launch&hash=kit-2027-draft") {
        waitForText("Our 2027 home kit", "On sale from 1 July: tell us your size")
    }

    /** The device limits ad tracking while the app is away: back in it, the guest's ad consent is withdrawn and the consents open. */
    @Test fun adTrackingLimitedOnReturnWithdrawsTheConsentAndOpensTheConsents() = withSetting("maker.useDsp", "true") {
        runBlocking { DataStorePreferences(ApplicationProvider.getApplicationContext()).putBoolean("IS_FIRST_TIME_APP", false) }
        AppRun.start {
            waitForText("Confirm"); tap("Confirm"); waitForText("Accept all", "Save changes")
            switch("Accept all"); switch("Policy accept text p1 android"); idle(); tap("Save changes"); waitForText("Latest news")
            ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("advertising_id_service", 0).edit().putBoolean("limit_ad_tracking", true).commit()
            scenario.moveToState(Lifecycle.State.CREATED); scenario.moveToState(Lifecycle.State.RESUMED)
            waitFor("the ad consent withdrawn") { "consent-ads" in backendGet("msdsp/api/v1/guests/${storedGuestUuid()}/consents").substringAfter("noConsents") }
            waitFor("the consents") { "Consents" in it && "Latest news" !in it }
        }
    }
}
