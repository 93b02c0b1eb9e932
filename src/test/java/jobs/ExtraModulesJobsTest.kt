package jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.StandInBackend
import com.google.gson.JsonParser
import launcher.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** The shop, magazine, banner, fan directory, form and web view modules on the Fan zone page. */
@RunWith(RobolectricTestRunner::class)
class ExtraModulesJobsTest {

    @Test fun shopModuleShowsTheStoreArticles() = AppRun.start {
        openFanZone()
        waitForText("Club store", "Match ball", "Club scarf")
    }

    @Test fun magazineListFiltersByCategory() = AppRun.start {
        openFanZone()
        waitForText("Digital magazine", "Weldaria Magazine #43")
        tap("All issues")
        waitForText("Filter all categories", "Weldaria Magazine #43")
        // The category label is not itself clickable, so tapNear climbs from it to the dropdown
        // box that owns it.
        tapNear("Filter all categories")
        waitForText("Matchday")
        tap("Matchday")
        // Both presence and absence are checked, so the wait passes only once the filter has been
        // applied, not merely once the list has loaded.
        waitFor("matchday issues only") { "Weldaria Magazine #39" in it && "Weldaria Magazine #43" !in it }
    }

    @Test fun bannerShownIsTheOneForTheCountry() = AppRun.start {
        openFanZone()
        waitForText("Join a supporters club")
        // The UK banner comes first on the page; in Spain only the Spanish one is served.
        waitFor("a banner") { imageBetween("Digital magazine", "Join a supporters club") != null }
        // The node is found again and its click action invoked inside onActivity, so the tap runs
        // on the activity's main thread.
        scenario.onActivity { imageBetween("Digital magazine", "Join a supporters club")!!.config[SemanticsActions.OnClick].action?.invoke() }
        assertEquals("https://shop.weldaria.test/es", webViewUrl())
    }

    @Test fun fanDirectoryPagesByMembers() = AppRun.start {
        openFanZone()
        // Sorted by members, most first: 320 before 210.
        val texts = waitForText("Peña Norte", "Peña Sur")
        // The returned texts are in screen order, and both names are present once waitForText
        // returns, so neither index is -1.
        assertTrue(texts.indexOf("Peña Norte") < texts.indexOf("Peña Sur"))
    }

    @Test fun formRefusesAnEmptyRequiredFieldThenSendsAnswersAndFile() = AppRun.start {
        openFanZone()
        waitForText("Join a supporters club", "Attach photo")
        val photo = Uri.parse("content://jobs.photos/photo/1")
        // The content resolver's shadow gives these bytes for the photo URI, so the app can read
        // the attachment without a real provider.
        shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver)
            .registerInputStream(photo, "JPEG-bytes".byteInputStream())
        tap("Attach photo")
        // Stands in for the picker: the activity the app started for a result is taken from the
        // shadow and answered with RESULT_OK and the photo URI.
        scenario.onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(photo))
        }
        type("you@example.com", "ana@weldaria.test")
        idle(500)
        tap("Send request")
        // The required name is still empty here, and the wait gives a sent request time to land,
        // so zero stored responses means the form refused to send.
        idle(1000)
        assertEquals(0, responses().size)
        type("Your name", "Ana Ruiz")
        idle(500)
        tap("Send request")
        waitFor("the response stored") { responses().isNotEmpty() }
        val answers = responses().single().getAsJsonObject("answers")
        assertEquals("Ana Ruiz", String(Base64.decode(answers.get("q-name").asString, Base64.NO_WRAP)))
        val file = String(Base64.decode(answers.getAsJsonArray("q-photo").single().asString, Base64.NO_WRAP))
        assertTrue(file, file.startsWith(StandInBackend.start() + "attachments/"))
    }

    @Test fun headerLinkOpensTheInAppWebView() = AppRun.start {
        openFanZone()
        waitForText("Visit the online store")
        tap("Visit the online store")
        assertEquals("https://shop.weldaria.test/", webViewUrl())
    }

    private fun AppRun.openFanZone() {
        waitForText("More")
        tap("More")
        waitForText("Fan zone")
        tap("Fan zone")
    }

    /**
     * Fetches the form's stored responses with a plain GET and unwraps the "data" array into one
     * JSON object per response.
     */
    private fun responses() = JsonParser.parseString(
        URL(StandInBackend.start() + "makerapp/msLayout/api/app/v1/forms/extra-form-membership/form-responses").readText()
    ).asJsonObject.getAsJsonArray("data").map { it.asJsonObject }

    private fun AppRun.webViewUrl(): String? {
        var url: String? = null
        // The URL is carried out of the onActivity lambda through a local variable; the wait
        // repeats until a web view exists and reports a non-null URL.
        waitFor("the web view") { scenario.onActivity { url = AppRun.findWebView(it.window.decorView)?.url }; url != null }
        return url
    }

    /** Clicks the nearest described, clickable node around [text] (a dropdown box around its field). */
    private fun AppRun.tapNear(text: String) = scenario.onActivity { activity ->
        val node = AppRun.nodes(activity).first { text in AppRun.nodeTexts(it) }
        // From the text node, climbs the parents to the first one with a content description (the
        // box); first throws when no ancestor has one.
        val box = generateSequence(node) { it.parent }.first { SemanticsProperties.ContentDescription in it.config }
        // From that box, climbs again to the first clickable ancestor, which may be the box
        // itself, and invokes its click.
        generateSequence(box) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action?.invoke()
    }

    /** The first clickable image (no text, an empty description) between the nodes showing [after] and [before]. */
    private fun AppRun.imageBetween(after: String, before: String): SemanticsNode? {
        var found: SemanticsNode? = null
        scenario.onActivity { activity ->
            val nodes = AppRun.nodes(activity)
            val from = nodes.indexOfFirst { after in AppRun.nodeTexts(it) }
            val to = nodes.indexOfFirst { before in AppRun.nodeTexts(it) }
            // The search covers only the nodes strictly between the two texts. A match needs a
            // click action, no text and a description list whose entries are all empty; a node
            // with no description gives null and is skipped.
            found = nodes.subList(from + 1, to).firstOrNull { n ->
                SemanticsActions.OnClick in n.config && AppRun.nodeTexts(n).isEmpty() && n.config.getOrNull(SemanticsProperties.ContentDescription)?.all { it.isEmpty() } == true
            }
        }
        return found
    }

    @Test fun webViewCloseReturnsToTheFanZone() = AppRun.start {
        openFanZone()
        waitForText("Visit the online store")
        tap("Visit the online store")
        webViewUrl()
        tap("Close")
        // The flag is read on the activity each round. The wait ends only when no web view is left
        // in the window and the fan zone's link text shows again.
        waitFor("the fan zone, the web view gone") { texts -> var web = true; scenario.onActivity { web = AppRun.findWebView(it.window.decorView) != null }; !web && "Visit the online store" in texts }
    }
}
