package jobs

import android.Manifest
import android.webkit.WebView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import config.RepositoryConfig
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import androidx.test.core.app.ApplicationProvider
import app.preferences.DataStorePreferences
import app.di3.DatabaseModule
import backend.StandInBackend
import backend.byId
import kotlinx.coroutines.runBlocking
import launcher.AppRun
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Consents, first-run legal acceptance, privacy policy, notifications and onboarding, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ConsentsJobsTest {

    /** An earlier app in this JVM may have set the process-wide locale; a fresh start has the JVM's. */
    @Before fun freshLocale() = Locale.setDefault(Locale.US)

    private fun withSetting(name: String, value: String, block: () -> Unit) {
        System.setProperty(name, value)
        try { block() } finally { System.clearProperty(name) }
    }

    /** A call to the stand-in as another of Ana's devices makes it. */
    private fun call(path: String, body: String? = null, fanToken: String? = null, header: String = "X-Fan-Access-Token"): JsonObject {
        val conn = URL(URL(System.getProperty(RepositoryConfig.API_BASE_URL_PROPERTY)!!), path).openConnection() as HttpURLConnection
        conn.setRequestProperty("Content-Type", "application/json")
        fanToken?.let { conn.setRequestProperty(header, if (header == "Authorization") "Bearer $it" else it) }
        body?.let { b -> conn.requestMethod = "POST"; conn.doOutput = true; conn.outputStream.use { it.write(b.toByteArray()) } }
        return JsonParser.parseString(conn.inputStream.reader().readText()).asJsonObject
    }

    private fun anasToken() = call("msdsp/api/v1/fan/token", """{"code": "code-ana"}""")["accessToken"].asString

    /** Ana's favourites as the settings service holds them. */
    private fun anasFavourites() = call("makerapp/mssettings/api/app/v1/secured/user/favourites", fanToken = anasToken(), header = "Authorization")

    /** The ids of the consents Ana has accepted, as the identity service holds them. */
    private fun anasConsents(): List<String> {
        return call("msdsp/api/v1/fan/me/consents", fanToken = anasToken()).getAsJsonArray("consents").map { it.asJsonObject["id"].asString }
    }

    /** 68: after a sign-in from More, the consent Ana turns on and saves is what the service holds, and she is back on More. */
    @Test fun consentSavedAfterSignInIsStoredAndLeadsBackToMore() = AppRun.start {
        signInOnWeb()
        waitForText("Save changes", "marketing")
        check("consent-partners" !in anasConsents()) { "Ana has not accepted the partners' consent" }
        switch("marketing"); idle(); tap("Save changes")
        waitFor("the saved consent") { "consent-partners" in anasConsents() }
        waitFor("More, signed in") { "Members area" in it && "Log in" !in it && "Save changes" !in it }
    }

    /** 71: a notification group the user turns on and saves is read back from the settings service when the screen opens again. */
    @Test fun notificationChoiceSavedIsShownAgain() = withSetting("maker.notificationEnabled", "true") {
        AppRun.start {
            waitForText("Latest news"); check(Manifest.permission.POST_NOTIFICATIONS in permissionsAsked()); tap("Allow")
            tap("More"); waitForText("Notifications"); tap("Notifications")
            waitForText("Club news", "Matches")
            check("Breaking news" !in texts()) { "the club's news are off for a new user" }
            switch("Club news"); waitForText("Breaking news")
            tap("Save changes"); idle(1000)
            back(); waitFor("More") { "Members area" in it && "Club news" !in it }; tap("Notifications")
            waitForText("Club news", "Breaking news")
        }
    }

    /** 71: without the notification permission a switch changes nothing and the dialog offers the system's settings. */
    @Test fun notificationSwitchWithoutThePermissionOffersTheSettings() = withSetting("maker.notificationEnabled", "true") {
        AppRun.start {
            waitForText("Latest news"); tap("More"); waitForText("Notifications"); tap("Notifications")
            waitForText("Club news", "Matches")
            switch("Club news"); waitForText("Nt alert title enable", "Nt go settings")
            check("Breaking news" !in texts()) { "the switch changed without the permission" }
        }
    }

    /** The guest stored on this device (the app's own database), read through a connection of its own. */
    private fun storedGuestUuid(): String {
        val db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
        return try { runBlocking { db.guestDao().getAll()?.uuid.orEmpty() } } finally { db.close() }
    }

    /** The identity service's sign-in (maker.useDsp) on a device that ran the app before: the start is the policy to accept. */
    private fun withDsp(block: AppRun.() -> Unit) = withSetting("maker.useDsp", "true") {
        runBlocking { DataStorePreferences(ApplicationProvider.getApplicationContext()).putBoolean("IS_FIRST_TIME_APP", false) }
        AppRun.start(block = block)
    }

    private fun AppRun.webViews(): List<WebView> = views().filterIsInstance<WebView>()

    /** On the policy the start shows: confirms it, accepts every consent and the policy, and saves. */
    private fun AppRun.acceptFirstRun() {
        waitForText("Confirm"); tap("Confirm")
        waitForText("Accept all", "Save changes")
        switch("Accept all"); switch("Policy accept text p1 android"); idle()
        tap("Save changes"); waitForText("Latest news")
    }

    /** 69 and 70: the guest accepts the policy (stored by the identity service) and goes on to main; More then shows the policy. */
    @Test fun firstRunAcceptanceIsStoredAndMoreShowsThePolicy() = withDsp {
        acceptFirstRun()
        // The guest's acceptance of the policy's version (2.1) is what the service then holds.
        waitFor("the accepted policy, at the service") { _ ->
            storedGuestUuid().let { id -> id.isNotEmpty() && StandInBackend.store!!.list("guests").byId(id, "uuid")?.get("majorVersionAccepted")?.asInt == 2 }
        }
        // The first run's policy screen stays in the tree: the More one is the web view that comes after it.
        val before = webViews()
        tap("More"); waitForText("Members area", "Privacy policy"); tapLast("Privacy policy")
        waitFor("the service's policy") { _ ->
            webViews().filter { it !in before }.any { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("Weldaria FC processes your data") == true }
        }
    }

    /** 72: signed in with the web sign-in (maker.useDruid), closing the account page opens the onboarding; its team and player are saved for Ana. */
    @Test fun onboardingStepsFromTheProfileSaveTheChoices() = withSetting("maker.useDruid", "true") {
        AppRun.start {
            signInOnWeb(); waitForText("marketing"); tapLast("Save changes")
            waitForText("A"); tap("A"); waitForText("Edit profile"); tapLast("Edit profile")
            waitForText("Close"); tap("Close")
            waitForText("Welcome to Weldaria FC"); tap("Next")
            waitForText("Porto Azul"); tap("Porto Azul"); tap("Next")
            waitForText("Costa"); tap("Costa"); tap("Next")
            waitForText("Galleries interest"); tap("Finish")
            waitFor("the saved team and player") { anasFavourites().let { it["team"]?.asString == "poa" && it["player"]?.asString == "p-costa" } }
        }
    }

    /** 68: after the first run's acceptance and a sign-in, Ana deletes her account from the consents on More: the service no longer holds her and More offers the sign-in again. */
    @Test fun accountDeletedFromTheConsentsIsGoneAtTheService() = withDsp {
        acceptFirstRun()
        val before = webViews().size
        tap("More"); waitForText("Log in"); tap("Log in")
        waitFor("the sign-in page") { webViews().size > before }
        web("lltm://login?code=code-ana")
        waitForText("marketing"); tapLast("Save changes")
        waitFor("More, signed in") { "Members area" in it && "marketing" !in it }
        tapLast("Consents"); waitForText("Delete account"); tapLast("Delete account")
        waitForText("Delete account alert"); tapLast("Continue text")
        waitFor("More, signed out") { "Log in" in it && "Delete account" !in it }
        check(runCatching { anasToken() }.isFailure) { "the service still holds Ana" }
    }

    /** The consents the service fails to give after a sign-in show the error and its retry, not an empty page. */
    @Test fun consentsTheServiceFailsToGiveShowTheError() = withSetting("backend.unavailable", "msdsp/api/v1/consents") {
        AppRun.start { signInOnWeb(); waitForText("Error unknown title", "Error button title") }
    }
}
