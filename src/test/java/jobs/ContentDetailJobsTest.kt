package jobs

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import com.weldaria.maker.common.video.ui.detailvideo.FullScreenActivity
import com.weldaria.maker.player.youtube.player.views.YouTubePlayerView
import app.model.VideoItem
import config.RepositoryConfig
import java.net.HttpURLConnection
import java.net.URL
import launcher.AppRun
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import youtube.player.WebViewYouTubePlayer

@RunWith(RobolectricTestRunner::class)
class ContentDetailJobsTest {

    /** A headline opens its detail with each block, the next (older) news and news of its category. */
    @Test fun newsDetailShowsItsBlocksNextAndRelatedNews() = AppRun.start {
        show("Weldaria beat Porto Azul 3-1")
        waitForText("Photo: Weldaria Media", "Highlights: Weldaria 3-1 Porto Azul", "Next article", "Academy side reach cup final",
            "Related news", "Ruiz named player of the month")
        check(webTexts().any { "Two goals from Marco Ruiz sealed the win." in it }) { "text block not shown: ${webTexts()}" }
    }

    /** A reaction posted (by a guest, anonymously) shows in the counts the news reads back; a guest reacting where reactions are for members is asked to log in. */
    @Test fun aReactionPostedShowsInTheCountsReadBack() = AppRun.start {
        post("makerapp/mscontent/api/app/v1/news/reactions/n2", """{"userId": "guest-7", "reaction": "champions"}""")
        show("Academy side reach cup final"); waitForText("Add reaction")
        waitFor("one champions reaction read back") { "1" in it && "Title reactions" !in it }
        tap("mas"); waitForText("Login message", "Login")
    }

    /** A video opens with its player, the next (older) video and videos of its category. */
    @Test fun videoDetailShowsPlayerNextAndRelatedVideos() = AppRun.start {
        show("Ruiz: 'We go again'")
        waitForText("Next video", "Highlights: Weldaria 3-1 Porto Azul", "Related videos")
        check(views().any { it is YouTubePlayerView }) { "no player" }
    }

    /** The player's full-screen button starts FullScreenActivity with the video, which then plays. */
    @Test fun fullScreenVideoStartsFromTheDetailPlayer() = AppRun.start {
        show("Ruiz: 'We go again'"); waitForText("Next video")
        player("ready"); waitForText("Full screen"); tap("Full screen")
        repeat(100) { idle() } // the activity's loading bar runs its course before the player shows
        onActivity { check(it is FullScreenActivity && (it.intent.getSerializableExtra("video_extra") as VideoItem).id == "v2") { "not the video full screen: $it" } }
        player("ready")
        idle()
        val player = views().filterIsInstance<WebViewYouTubePlayer>().single()
        check(shadowOf(player).lastEvaluatedJavascript == "player.playVideo()") { "not playing: ${shadowOf(player).lastEvaluatedJavascript}" }
    }

    /** The gallery in a news item opens with its images; an image opens large with its caption. */
    @Test fun galleryDetailShowsItsImages() = AppRun.start {
        show("Academy side reach cup final"); show("Stadium works finish early")
        waitForText("The works"); tapAfter("The works")
        waitForText("North stand works", "3", "2026-09-10T10:00:00Z"); tapAfter("North stand works")
        waitForText("North stand works 1")
    }

    /** A query too short is refused with its message; a search finds content by the text typed; each result opens its news, player, video or gallery. */
    @Test fun searchFindsContentAndOpensAResult() = AppRun.start {
        show("More"); show("Search"); waitForText("Galleries", "Players")
        type("", "R"); waitForText("Search validator short")
        type("", "Ruiz"); submit("")
        waitForText("Ruiz named player of the month", "Ruiz: 'We go again'")
        tap("Ruiz named player of the month"); waitForText("Related news", "Add reaction")
        back(); waitForText("Marco Ruiz"); tap("Marco Ruiz"); waitForText("Forward", "179 Centimeters")
        back(); waitFor("search shown again") { "Forward" !in it }
        type("", "Academy"); submit(""); waitForText("Academy final penalties", "Academy final")
        tap("Academy final penalties"); waitForText("Next video", "Inside the dressing room")
        back(); waitFor("search shown again") { "Next video" !in it }
        tap("Academy final"); waitForText("3", "2026-09-12T21:00:00Z")
    }

    /** A game's summary shows the content tagged with the game (related to its metadata); an item opens its detail. */
    @Test fun relatedContentOfAGameOpensItsDetail() = AppRun.start {
        show("Matches"); show("POA"); show("14 Sep 2026")
        waitForText("Related content title", "Play", "Highlights: Weldaria 3-1 Porto Azul")
        tap("Highlights: Weldaria 3-1 Porto Azul"); waitForText("Next video", "Related videos")
    }

    /** Taps [text] once it shows, scrolling the screen down to it where it is further below. */
    private fun AppRun.show(text: String) {
        repeat(30) { if (text !in texts()) idle(100) }
        repeat(20) { if (text !in texts()) { runCatching { scroll() }; idle(300) } }
        waitForText(text); tap(text)
    }

    /** Taps the first clickable node after the one showing [text] (an image below its title). */
    private fun AppRun.tapAfter(text: String) = onActivity { activity ->
        val nodes = AppRun.nodes(activity)
        val at = nodes.indexOfFirst { text in AppRun.nodeTexts(it) }.also { check(it >= 0) { "no node showing '$text'" } }
        nodes.drop(at + 1).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action?.invoke()
    }

    private fun AppRun.onActivity(block: (Activity) -> Unit) = scenario.onActivity(block)

    /** Posts [json] to the stand-in backend, as another app user's client does. */
    private fun post(path: String, json: String) {
        val conn = URL(URL(System.getProperty(RepositoryConfig.API_BASE_URL_PROPERTY)!!), path).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write(json.toByteArray()) }
        check(conn.responseCode == 200) { "post refused: ${conn.responseCode}" }
    }
}
