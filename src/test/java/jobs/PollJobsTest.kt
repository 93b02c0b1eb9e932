/*
 * Signs a fan in, opens a finished game's man-of-the-match poll, votes, and checks the vote on
 * screen and at the poll service. The login type is set as a system property before the app starts
 * and cleared in finally.
 */
package jobs

import android.widget.TextView
import com.google.gson.JsonParser
import launcher.AppRun
import java.net.URL
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The man-of-the-match poll of a finished game, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class PollJobsTest {

    /** 76: a signed-in fan sees the game's poll with its players, votes, and the vote is counted in the results read back. */
    @Test fun signedInFanVotesForTheManOfTheMatch() {
        System.setProperty("maker.loginType", "sportsalliance")
        try {
            AppRun.start {
                waitForText("More"); tap("More"); waitForText("Log in"); tap("Log in"); waitForText("Enter")
                // The e-mail goes into the first text field, the password into the second.
                typeInto(0, "ana@weldaria.test"); typeInto(1, "Golazo-1902"); tap("Enter")
                waitForText("Members area")
                tap("Matches"); waitForText("POA"); tap("POA")
                waitForText("14 Sep 2026"); tap("14 Sep 2026")
                waitForText("Who was the man of the match?", "Marco Ruiz", "Léo Dupont")
                // The option is only tapped once its view is enabled.
                waitFor("'Léo Dupont' to take a vote") { views().any { v -> v is TextView && v.text.toString() == "Léo Dupont" && v.isEnabled } }
                tap("Léo Dupont")
                // The only vote is Dupont's, so he shows 100%.
                waitForText("Léo Dupont  100%")
                // Reads the widget straight from the poll service, at the origin held in a system
                // property.
                val widget = JsonParser.parseString(URL("${System.getProperty("melmetix.apiOrigin")}/api/v1/widgets/text-poll/motm-1/").readText()).asJsonObject
                val dupont = widget.getAsJsonArray("options").map { it.asJsonObject }.first { it.get("id").asString == "p-dupont" }
                // Exactly one vote must be counted for Dupont.
                check(dupont.get("vote_count").asInt == 1) { "the vote is counted: $dupont" }
            }
        } finally {
            System.clearProperty("maker.loginType")
        }
    }
}
