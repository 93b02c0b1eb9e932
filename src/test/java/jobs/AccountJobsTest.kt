package jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

/** Sign-in, profile, consents, personalisation and wallet passes, from the app's start. */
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
        // As a user meets it: the form once the navigation's 700 ms cross-fade has taken More off the screen
        // (a pop inside the fade keeps More composed, and More reads the session when composed).
        waitFor("the sign-in form alone") { "Enter" in it && "Members area" !in it }
        typeInto(0, "ana@weldaria.test"); typeInto(1, "Golazo-1902"); tap("Enter")
        waitFor("More, signed in") { "Members area" in it && "A" in it && "Log in" !in it }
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

    /** 64 on the MsDsp path: the fan's save after her fan token expired is refused, refreshed once and retried with the new token. */
    @Test fun expiredFanTokenIsRefreshedAndTheSaveRetried() {
        System.setProperty("backend.accessTokenSeconds", "3")
        try {
            AppRun.start {
                signInOnWeb()
                waitForText("Save changes"); tap("More"); waitForText("A"); tap("A")
                waitForText("Ana García"); tapLast("Edit profile"); waitForText("First name", "García")
                Thread.sleep(3_500)
                typeInto(1, "García Ruiz")
                waitFor("the form's save") { texts -> texts.count { it == "Save changes" } == 2 }; tapLast("Save changes")
                waitFor("the saved surname") { anaAtTheFanService()["surname"].asString == "García Ruiz" }
            }
        } finally { System.clearProperty("backend.accessTokenSeconds") }
    }

    /** Ana's wallet passes as the settings service holds them, read with a token of her own (another of her devices). */
    private fun anasWallet(): String {
        fun open(path: String) = URL(URL(System.getProperty(RepositoryConfig.API_BASE_URL_PROPERTY)!!), path).openConnection() as HttpURLConnection
        val login = open("msdsp/api/v1/fan/token").apply { setRequestProperty("Content-Type", "application/json"); requestMethod = "POST"; doOutput = true }
        login.outputStream.use { it.write("""{"code": "code-ana"}""".toByteArray()) }
        val token = JsonParser.parseString(login.inputStream.reader().readText()).asJsonObject["accessToken"].asString
        return open("makerapp/mssettings/api/app/v1/secured/wallet").apply { setRequestProperty("Authorization", "Bearer $token") }.inputStream.reader().readText()
    }

    /** Whether the button around the first node showing [text] takes clicks now (the form's last frame). */
    private fun AppRun.isEnabled(text: String): Boolean {
        var enabled = false
        scenario.onActivity { a ->
            val node = AppRun.nodes(a).first { text in AppRun.nodeTexts(it) }
            enabled = generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config.getOrNull(SemanticsProperties.Disabled) == null
        }
        return enabled
    }

    /** 75: Ana's pass, its holder renamed in the edit form, shows the new name in the list and is stored so; deleted, it is gone from both. */
    @Test fun walletPassEditedThenDeletedIsGone() = AppRun.start {
        signInOnWeb()
        waitForText("Save changes"); tap("More"); waitForText("A"); tap("A")
        waitForText("Ana García"); tap("Digital pass")
        waitForText("season / 19020042", "Ana García"); tap("Dp button edit")
        waitForText("Dp edit title", "Ana García", "12345678Z"); type("Ana García", "Ana María García")
        waitFor("the save enabled by the valid form") { isEnabled("Dp button save") }; tap("Dp button save")
        waitFor("the renamed holder in the list") { "Ana María García" in it && "Dp edit title" !in it }
        check("Ana María García" in anasWallet()) { "stored: ${anasWallet()}" }
        tap("Dp button edit"); waitForText("Dp button delete"); tap("Dp button delete")
        waitForText("Dp button accept"); tap("Dp button accept")
        waitFor("the list without the pass") { "Dp button add" in it && "Dp edit title" !in it && "season / 19020042" !in it }
        check("19020042" !in anasWallet()) { "still stored: ${anasWallet()}" }
    }
}
