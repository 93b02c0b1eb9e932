package jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import config.RepositoryConfig
import launcher.AppRun
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 60–75 (issue 9): sign-in, profile, consents, personalisation and wallet passes, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /** An earlier app in this JVM may have set the process-wide locale; a fresh start has the JVM's. */
    @Before fun freshLocale() = Locale.setDefault(Locale.US)

    /** Starts the app with the sign-in service set to Sports Alliance (the setting maker.loginType). */
    private fun asSportsAlliance(block: AppRun.() -> Unit) {
        System.setProperty("maker.loginType", "sportsalliance")
        try { AppRun.start(block = block) } finally { System.clearProperty("maker.loginType") }
    }

    private fun AppRun.scenarioView(): android.view.View {
        var view: android.view.View? = null
        scenario.onActivity { view = it.window.decorView }
        return view!!
    }

    @Test fun webLoginRedirectSignsInAndShowsTheFansConsents() = AppRun.start {
        signInOnWeb()
        // The fan's own consents (fan/me/consents) only load with the token the redirect's code bought.
        // The screen lists what the fan has not accepted yet: Ana accepted the legal terms, not the partners' marketing.
        waitFor("the fan's open consents") { "marketing" in it && "legal" !in it }
    }

    @Test fun sportsAllianceSignInRefusesBadEmailThenWrongPasswordThenSignsIn() = asSportsAlliance {
        waitForText("More"); tap("More"); waitForText("Log in"); tap("Log in")
        waitForText("Enter")
        typeInto(0, "ana.weldaria"); typeInto(1, "Golazo-1902"); tap("Enter")
        waitForText("Login invalid fields")
        tap("close_icon_error")
        typeInto(0, "ana@weldaria.test"); typeInto(1, "Golazo-1903"); tap("Enter")
        waitForText("Login invalid fields")
        typeInto(1, "Golazo-1902"); tap("Enter")
        waitFor("back on More, signed in") { "Enter" !in it && "Members area" in it }
    }

    /** 62: the hosted register page opens from the sign-in screen at the Sports Alliance site the config names. */
    @Test fun hostedRegisterPageLoadsTheUrlBuiltFromTheConfig() = asSportsAlliance {
        waitForText("More"); tap("More"); waitForText("Log in"); tap("Log in")
        waitForText("Register"); tap("Register")
        val site = System.getProperty(RepositoryConfig.SPORTS_ALLIANCE_BASE_URL_PROPERTY)!!.trimEnd('/')
        waitFor("the register page") { AppRun.findWebView(scenarioView())?.let { shadowOf(it).lastLoadedUrl } == "$site/Auth/Register" }
        repeat(10) { idle() }
        check(AppRun.findWebView(scenarioView()) != null) { "the register page closed by itself" }
    }

    /** Signs Ana in on the native Sports Alliance form from More; More then shows her initial. */
    private fun AppRun.signInSportsAlliance() {
        waitForText("More"); tap("More"); waitForText("Log in"); tap("Log in")
        waitForText("Enter"); typeInto(0, "ana@weldaria.test"); typeInto(1, "Golazo-1902"); tap("Enter")
        // More reads the fan when it is composed: it shows her initial once opened again.
        waitFor("the sign-in closed") { "Email" !in it }; tap("Home"); waitForText("Latest news"); tap("More")
        waitFor("More, signed in") { "A" in it && "Log in" !in it }
    }

    /** Whether the Sports Alliance stand-in still holds an account for [email]. */
    private fun sportsAllianceAccountExists(email: String): Boolean {
        val base = System.getProperty(RepositoryConfig.SPORTS_ALLIANCE_BASE_URL_PROPERTY)!!
        return (URL(URL(base), "v2/accounts/exists/$email").openConnection() as HttpURLConnection).responseCode == 200
    }

    /** 63: the signed-in fan's profile shows her Sports Alliance account; deleting it removes it there and leaves a guest. */
    @Test fun sportsAllianceProfileShowsTheAccountAndDeletingRemovesIt() = asSportsAlliance {
        signInSportsAlliance(); tap("A")
        waitForText("Ana García", "ana@weldaria.test", "Delete account")
        tap("Delete account"); waitForText("Continue text"); tap("Continue text")
        waitFor("the profile closed") { "Delete account" !in it && "Ana García" !in it }
        check(!sportsAllianceAccountExists("ana@weldaria.test")) { "the account is still at Sports Alliance" }
    }

    /** 64: once the access token has expired at Sports Alliance, the profile's call is refused, refreshed once and retried. */
    @Test fun expiredTokenIsRefreshedAndTheCallRetried() {
        System.setProperty("backend.accessTokenSeconds", "3")
        try {
            asSportsAlliance {
                signInSportsAlliance()
                Thread.sleep(3_500)
                tap("A"); waitForText("Ana García", "ana@weldaria.test", "Delete account")
            }
        } finally { System.clearProperty("backend.accessTokenSeconds") }
    }

    /** Ana's profile as the fan service holds it, read with a token of her own (another of her devices). */
    private fun anaAtTheFanService(): JsonObject {
        fun call(path: String, body: String? = null, fanToken: String? = null): JsonObject {
            val conn = URL(URL(System.getProperty(RepositoryConfig.API_BASE_URL_PROPERTY)!!), path).openConnection() as HttpURLConnection
            conn.setRequestProperty("Content-Type", "application/json")
            fanToken?.let { conn.setRequestProperty("X-Fan-Access-Token", it) }
            body?.let { b -> conn.requestMethod = "POST"; conn.doOutput = true; conn.outputStream.use { it.write(b.toByteArray()) } }
            return JsonParser.parseString(conn.inputStream.reader().readText()).asJsonObject
        }
        return call("msdsp/api/v2/fan/me", fanToken = call("msdsp/api/v1/fan/token", """{"code": "code-ana"}""")["accessToken"].asString)
    }

    /** 67: an emptied name is refused with the validation message; the surname Ana saves is what the fan service holds and her profile shows. */
    @Test fun editedProfileIsSavedAndAnEmptyNameRefused() = AppRun.start {
        signInOnWeb()
        waitForText("Save changes"); tap("More"); waitForText("A"); tap("A")
        waitForText("Ana García"); tapLast("Edit profile"); waitForText("First name", "García")
        typeInto(0, ""); waitForText("Text validator empty")
        typeInto(0, "Ana"); typeInto(1, "García Ruiz")
        // The consents below keep their own save in the tree; the form's shows once its input is valid.
        waitFor("the form's save") { texts -> texts.count { it == "Save changes" } == 2 }; tapLast("Save changes")
        waitFor("the saved surname") { anaAtTheFanService()["surname"].asString == "García Ruiz" }
        back(); waitForText("Favourites"); back(); waitFor("More") { "Favourites" !in it }; tap("A")
        waitForText("Ana García Ruiz")
    }
}
