package jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.google.gson.JsonParser
import config.RepositoryConfig
import java.net.HttpURLConnection
import java.net.URL
import launcher.AppRun
import java.util.Locale
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Legal, onboarding, favourites, interests and related content, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class PreferencesJobsTest {

    /** An earlier app in this JVM may have set the process-wide locale; a fresh start has the JVM's. */
    @Before fun freshLocale() = Locale.setDefault(Locale.US)

    /** Signs Ana in from the profile's log-in (the web sign-in's redirect), then opens her profile from More. */
    private fun AppRun.signInToProfile() {
        waitForText("More"); tap("More"); waitForText("Profile"); tap("Profile")
        waitForText("Log in"); tap("Log in")
        waitFor("the sign-in page") { AppRun.nodes(activity()).isNotEmpty() && AppRun.findWebView(activity().window.decorView) != null }
        web("lltm://login?code=code-ana")
        waitForText("Save changes"); tap("More"); waitForText("A"); tap("A")
        waitForText("Ana García")
    }

    private fun AppRun.activity(): android.app.Activity {
        var out: android.app.Activity? = null
        scenario.onActivity { out = it }
        return out!!
    }

    /** Ana's favourites as the settings service holds them, read with a token of her own (another of her devices). */
    private fun anasFavourites(): com.google.gson.JsonObject {
        fun call(path: String, body: String? = null, token: String? = null): com.google.gson.JsonObject {
            val conn = URL(URL(System.getProperty(RepositoryConfig.API_BASE_URL_PROPERTY)!!), path).openConnection() as HttpURLConnection
            conn.setRequestProperty("Content-Type", "application/json")
            token?.let { conn.setRequestProperty("Authorization", "Bearer $it") }
            body?.let { b -> conn.requestMethod = "POST"; conn.doOutput = true; conn.outputStream.use { it.write(b.toByteArray()) } }
            return JsonParser.parseString(conn.inputStream.reader().readText()).asJsonObject
        }
        val token = call("msdsp/api/v1/fan/token", """{"code": "code-ana"}""")["accessToken"].asString
        return call("makerapp/mssettings/api/app/v1/secured/user/favourites", token = token)
    }

    /** The check box in the row of [label]. */
    private fun AppRun.checkBox(label: String): SemanticsNode {
        val text = AppRun.nodes(activity()).first { label in AppRun.nodeTexts(it) }
        val rows = text.parent!!.children
        return rows.take(rows.indexOfFirst { it.id == text.id }).last { SemanticsProperties.ToggleableState in it.config }
    }

    private fun AppRun.isChecked(label: String) = checkBox(label).config[SemanticsProperties.ToggleableState] == ToggleableState.On

    private fun AppRun.toggle(label: String) = scenario.onActivity { checkBox(label).config[SemanticsActions.OnClick].action?.invoke() }

    /** 74: Ana's interests are read from her settings; one she adds and saves is what the screen reads back. */
    @Test fun interestSavedIsReadBack() = AppRun.start {
        signInToProfile(); tap("Interests")
        waitFor("Ana's interests") { "Galleries interest" in it && isChecked("News interest") }
        check(!isChecked("Galleries interest")) { "Ana has not picked galleries" }
        toggle("Galleries interest"); tap("Save"); idle()
        waitForText("Save"); back()
        waitForText("Ana García"); tap("Interests")
        waitFor("the saved interests") { "Galleries interest" in it && isChecked("Galleries interest") }
    }

    /** 73: the favourite team Ana picks and saves is what the settings service then holds for her. */
    @Test fun favouriteTeamSavedIsStored() = AppRun.start {
        signInToProfile(); tap("Favourites")
        waitForText("Team"); tap("Team")
        waitForText("Porto Azul"); check(anasFavourites()["team"].asString == "wel")
        tap("Porto Azul"); tapLast("Save changes")
        waitFor("the saved team") { anasFavourites()["team"]?.asString != "wel" }
        check(anasFavourites()["team"].asString == "poa") { "saved: ${anasFavourites()}" }
    }

    /** Whether the row of [name] has its radio button chosen. */
    private fun AppRun.chosen(name: String): Boolean {
        val text = AppRun.nodes(activity()).last { name in AppRun.nodeTexts(it) }
        return text.parent!!.children.any { it.config.getOrNull(SemanticsProperties.Selected) == true }
    }

    /** 73: the favourite player Ana picks from her team's squad and saves is stored, and shows chosen when the screen opens again. */
    @Test fun favouritePlayerSavedIsStoredAndShownChosen() = AppRun.start {
        signInToProfile(); tap("Favourites")
        waitForText("Player"); tap("Player")
        waitFor("Ana's team's squad") { "Moreno" in it }
        check(anasFavourites()["player"].asString == "p-ruiz" && !chosen("Moreno"))
        tap("Moreno"); waitFor("Moreno chosen") { chosen("Moreno") }
        tap("Save favorite player")
        waitFor("the saved player") { anasFavourites()["player"]?.asString == "p-moreno" }
        back(); waitForText("Player"); tap("Player")
        waitFor("the saved player, chosen") { "Moreno" in it && chosen("Moreno") }
    }

    /** Types [value] into the [index]th of the form's last four text fields (their placeholders sit in children). */
    private fun AppRun.typeField(index: Int, value: String) = scenario.onActivity { a ->
        val field = AppRun.nodes(a).filter { SemanticsActions.SetText in it.config }.takeLast(4)[index]
        field.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(value))
    }

    /** Ana's wallet passes as the settings service holds them, read with a token of her own. */
    private fun anasPasses(): String {
        val base = URL(System.getProperty(RepositoryConfig.API_BASE_URL_PROPERTY)!!)
        val login = URL(base, "msdsp/api/v1/fan/token").openConnection() as HttpURLConnection
        login.setRequestProperty("Content-Type", "application/json"); login.requestMethod = "POST"; login.doOutput = true
        login.outputStream.use { it.write("""{"code": "code-ana"}""".toByteArray()) }
        val token = JsonParser.parseString(login.inputStream.reader().readText()).asJsonObject["accessToken"].asString
        val conn = URL(base, "makerapp/mssettings/api/app/v1/secured/wallet").openConnection() as HttpURLConnection
        conn.setRequestProperty("Authorization", "Bearer $token")
        return conn.inputStream.reader().readText()
    }

    /** 75: a wallet pass is refused while a field is invalid (the name too short), then created and stored for Ana. */
    @Test fun walletPassRefusedThenCreatedIsStored() = AppRun.start {
        signInToProfile(); tap("Digital pass")
        waitFor("Ana's pass") { "season / 19020042" in it }
        check("55501234" !in anasPasses())
        tap("Dp button add"); waitForText("Dp new title")
        typeField(0, "Jo"); waitForText("Dp error name short")
        typeField(0, "Jon Smith"); typeField(1, "87654321X"); typeField(2, "55501234"); typeField(3, "1234")
        waitFor("the name accepted") { "Dp error name short" !in it }
        tap("Dp button save")
        waitFor("the stored pass") { "55501234" in anasPasses() }
        val stored = JsonParser.parseString(anasPasses()).toString()
        check("Jon Smith" in stored && "87654321X" in stored) { "stored: $stored" }
    }

    /** 73: on a short screen, the favourite player screen opens scrolled to Ana's chosen player, the last of its list. */
    @Config(qualifiers = "w411dp-h480dp")
    @Test fun favouritePlayerScreenOpensAtTheChosenPlayer() = AppRun.start {
        signInToProfile(); tap("Favourites")
        waitForText("Player"); tap("Player")
        waitFor("Ruiz chosen, on screen") { "Ruiz" in it && chosen("Ruiz") }
    }
}
