package jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import com.melmetix.engagementsdk.widget.view.WidgetView
import launcher.AppRun
import java.net.URL
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 76 (issue 10): the man-of-the-match poll of a finished game, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class PollJobsTest {

    /** 76: a signed-in fan sees the game's poll with its players, votes, and the vote is counted in the results read back. */
    @Test fun signedInFanVotesForTheManOfTheMatch() {
        System.setProperty("maker.loginType", "sportsalliance")
        try {
            AppRun.start {
                waitForText("More"); tap("More"); waitForText("Log in"); tap("Log in"); waitForText("Enter")
                typeInto(0, "ana@weldaria.test"); typeInto(1, "Golazo-1902"); tap("Enter")
                waitForText("Members area")
                tap("Matches"); waitForText("POA"); tap("POA")
                waitForText("14 Sep 2026"); tap("14 Sep 2026")
                pollWaitFor("the poll's question and players") { it.containsAll(listOf("Who was the man of the match?", "Marco Ruiz", "Léo Dupont")) }
                pollTap("Léo Dupont")
                pollWaitFor("the results with the vote") { "Léo Dupont  100%" in it }
                val widget = JsonParser.parseString(URL("${System.getProperty("melmetix.apiOrigin")}/api/v1/widgets/text-poll/motm-1/").readText()).asJsonObject
                val dupont = widget.getAsJsonArray("options").map { it.asJsonObject }.first { it.get("id").asString == "p-dupont" }
                check(dupont.get("vote_count").asInt == 1) { "the vote is counted: $dupont" }
            }
        } finally {
            System.clearProperty("maker.loginType")
        }
    }

    /** The poll is an Android View inside the summary (not a compose node): its TextViews, found in the activity's view tree. */
    private fun AppRun.pollTexts(): List<TextView> {
        var found: List<TextView> = emptyList()
        scenario.onActivity { activity -> found = views(activity.window.decorView).filterIsInstance<WidgetView>().flatMap(::views).filterIsInstance<TextView>() }
        return found
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun AppRun.pollWaitFor(what: String, done: (List<String>) -> Boolean) {
        repeat(300) {
            if (done(pollTexts().map { it.text.toString() })) return
            idle(100)
        }
        error("timed out waiting for $what; the poll shows ${pollTexts().map { it.text }}")
    }

    /** Clicks the poll's option showing [text] once it takes a vote. */
    private fun AppRun.pollTap(text: String) {
        pollWaitFor("'$text' to take a vote") { pollTexts().any { it.text.toString() == text && it.isEnabled } }
        scenario.onActivity { pollTexts().first { it.text.toString() == text }.performClick() }
    }
}
