/*
 * Opens CMS pages through the app's page link and checks, from the texts and semantics on screen,
 * their modules, the password gate, sliders, category tabs, pull-to-refresh and the filters sheet.
 * Each test starts the app at one page id and polls with waitFor until its condition holds, so
 * loading order does not matter. The helpers read the Compose semantics tree inside
 * scenario.onActivity, whose block returns nothing, so each helper fills a local variable there
 * and returns it afterwards. The refresh test edits the page in StandInBackend's store while the
 * app runs, and the app only shows the edit after the pull.
 */
package jobs

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.StandInBackend
import backend.byId
import launcher.AppRun
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The CMS pages of stubs/backend/data/pages-modules.json and their modules, opened by the app's page link. */
@RunWith(RobolectricTestRunner::class)
class PageJobsTest {

    /**
     * Builds the app link for page [id] on the test host, which each test passes to AppRun.start
     * so the app opens on that page.
     */
    private fun page(id: String) = "https://weldaria.test/page?id=$id"

    /** The texts shown between a module's header and the next header. */
    private fun List<String>.under(header: String, next: String? = null) =
        dropWhile { it != header }.drop(1).takeWhile { it != next }

    /** Waits for a list page's category tabs, with the home it opens over gone (its cards show categories too). */
    private fun AppRun.tabsShown() = waitFor("the category tabs") { it.under("All").take(3) == listOf("First team", "Academy", "Club") && "Latest news" !in it }

    /** Whether the sheet holding [text] is up: then its semantics offer to collapse it. */
    private fun AppRun.sheetUp(text: String): Boolean {
        // Filled inside onActivity, because that block returns nothing.
        var up = false
        // Starts at the first node whose texts hold [text], which throws if no node has it, and
        // climbs through its parents: an ancestor offering Collapse means the sheet is expanded.
        scenario.onActivity { a -> up = generateSequence(AppRun.nodes(a).first { text in AppRun.nodeTexts(it) }) { it.parent }.any { SemanticsActions.Collapse in it.config } }
        return up
    }

    /** The clickable nodes without text or description (a slider's image links) after [header], up to the next text. */
    private fun AppRun.linksUnder(header: String): List<SemanticsNode> {
        // Stays empty if the activity block finds nothing after the header.
        var out = emptyList<SemanticsNode>()
        // Nodes come in semantics order: everything up to the header is dropped, then the header
        // itself, and the run of text-less nodes after it is kept; of those, only clickable ones
        // without a description count. Example: "Quick links", two image links, then a titled card
        // gives two nodes.
        scenario.onActivity { a ->
            out = AppRun.nodes(a).dropWhile { header !in AppRun.nodeTexts(it) }.drop(1).takeWhile { AppRun.nodeTexts(it).isEmpty() }
                .filter { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty() }
        }
        return out
    }

    /**
     * Pulls the page down from the node showing [text] and lets go, as a finger does: the page's
     * pull-to-refresh is a nested-scroll gesture with no semantics action, so touch events go to the window.
     */
    private fun AppRun.pullDown(text: String) {
        // Window coordinates of the node's centre, set inside the activity block.
        var x = 0f
        var y = 0f
        // The gesture starts at the centre of the first node showing [text].
        scenario.onActivity { a -> AppRun.nodes(a).first { text in AppRun.nodeTexts(it) }.boundsInWindow.center.let { x = it.x; y = it.y } }
        // One down time is shared by every event, so the window reads them as a single gesture.
        val down = SystemClock.uptimeMillis()
        // Each event gets the current uptime as its event time and the shared down time, offset
        // [dy] below the start.
        fun send(action: Int, dy: Float) = scenario.onActivity { a ->
            a.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy, 0))
        }
        // Press, then twelve moves 16 ms apart, each 60 px further down, reaching 720 px.
        send(MotionEvent.ACTION_DOWN, 0f)
        (1..12).forEach { idle(16); send(MotionEvent.ACTION_MOVE, it * 60f) }
        idle(16)
        // Released at the last move's offset (12 × 60 = 720), so the finger does not jump on
        // letting go.
        send(MotionEvent.ACTION_UP, 720f)
    }

    @Test fun genericPageShowsItsModules() = AppRun.start(page("modules")) {
        // Passes once the page's header is shown and the headlines module lists that preview.
        waitFor("the page's modules") { "Every module" in it && it.under("Club headlines").contains("Preview: Weldaria v Rio Verde") }
    }

    /**
     * The wrong password must bring up the error with the gate still shown; the right one must
     * remove the prompt and show the lounge's module.
     */
    @Test fun restrictedPageOpensOnlyWithItsPassword() = AppRun.start(page("vip-lounge")) {
        waitForText("Enter the lounge password")
        type("", "lounge")
        tap("Hidden modal button title")
        waitForText("Wrong password")
        type("", "Lounge-1902")
        tap("Hidden modal button title")
        waitFor("the lounge's modules") { "Lounge news" in it && "Enter the lounge password" !in it }
    }

    @Test fun textBlocksShowTheirContent() = AppRun.start(page("modules")) {
        waitForText("The north stand after the works")
        // Text blocks are shown in web views, so their texts are read with webTexts and joined
        // into one string to search.
        val html = webTexts().joinToString()
        listOf("Matchday guide", "Everything for Saturday", "Gates open").forEach { assertTrue(it, it in html) }
    }

    @Test fun videoWidgetOpensTheVideo() = AppRun.start(page("modules")) {
        waitForText("Academy final penalties")
        tap("Academy final penalties")
        // Opening the video leaves the modules page: its header is gone while the video's title
        // stays.
        waitFor("the video") { "Every module" !in it && "Academy final penalties" in it }
    }

    @Test fun slidersShowNewsGalleriesVideosAndLinks() = AppRun.start(page("modules")) {
        waitFor("the sliders' items") {
            // Each slider passes with two of its three items between its header and the next
            // slider's header.
            it.under("Top stories", "Photo stories").count { t -> t in listOf("Preview: Weldaria v Rio Verde", "Weldaria beat Porto Azul 3-1", "Academy side reach cup final") } >= 2 &&
                it.under("Photo stories", "Watch again").count { t -> t in listOf("Matchday: Weldaria v Porto Azul", "Academy final", "North stand works") } >= 2 &&
                it.under("Watch again", "Quick links").count { t -> t in listOf("Ruiz: 'We go again'", "Highlights: Weldaria 3-1 Porto Azul", "Academy final penalties") } >= 2
        }
    }

    @Test fun signInWidgetOpensTheSignIn() {
        // The login type is set before the app starts and cleared in finally, so later tests in
        // this JVM start without it.
        System.setProperty("maker.loginType", "sportsalliance")
        try {
            AppRun.start(page("modules")) {
                waitForText("Sign in to Weldaria")
                tap("Sign in to Weldaria")
                waitFor("the sign-in") { "Every module" !in it }
            }
        } finally {
            System.clearProperty("maker.loginType")
        }
    }

    @Test fun adSlotStaysOff() = AppRun.start(page("modules")) {
        waitForText("Club headlines")
        // No view in the hierarchy may have a class name containing AdView once the page has
        // loaded.
        assertFalse(views().any { it.javaClass.name.contains("AdView") })
    }

    @Test fun heroShowsEachOfItsItems() = AppRun.start(page("modules")) {
        waitForText("Top stories")
        val seen = mutableSetOf<String>()
        // The hero moves on every 5 s of the clock: a second a look reaches its last items on a slow machine too.
        repeat(60) { if (seen.size < 2) { seen += texts().filter { it == "Estadio Weldaria" || it == "Season tickets" }; idle(1000) } }
        // Fails with what was seen and what is on screen, to show which item never came round.
        check(seen.size == 2) { "not shown: two hero items; seen: $seen; on screen: ${texts()}" }
    }

    @Test fun newsTabsFilterTheList() = AppRun.start(page("news")) {
        waitForText("Weldaria beat Porto Azul 3-1")
        // Waits for the tabs first, so the tap lands on the tab and not on a card of the home
        // below.
        tabsShown()
        tap("Academy")
        waitFor("only academy news") { "Academy side reach cup final" in it && "Weldaria beat Porto Azul 3-1" !in it }
    }

    @Test fun videoListPagesAndItsTabsFilter() = AppRun.start(page("videos")) {
        // The list loads two videos a page.
        waitForText("Ruiz: 'We go again'", "Academy final penalties")
        tabsShown()
        tap("Club")
        // The club tab has no videos, so the empty message replaces the list.
        waitFor("no club videos") { "No results available" in it && "Ruiz: 'We go again'" !in it }
        tap("Academy")
        // Switching to the academy tab must clear the empty message and show only academy videos.
        waitFor("only academy videos") { "Academy final penalties" in it && "Ruiz: 'We go again'" !in it && "No results available" !in it }
    }

    @Test fun galleryListTabsShowTheirCategoryOnly() = AppRun.start(page("galleries")) {
        tabsShown()
        tap("Academy")
        waitFor("only academy galleries") { "Academy final" in it && "Matchday: Weldaria v Porto Azul" !in it }
    }

    @Test fun homeShowsItsTitleAndText() = AppRun.start {
        // Started without a link, the app shows its home, whose title and text sit in web views.
        waitFor("the home's title and text") { webTexts().joinToString().let { "Welcome to Weldaria FC" in it && "Season tickets for 26/27" in it } }
    }

    @Test fun customSliderShowsItsLinksAndOneOpensItsPage() = AppRun.start(page("modules")) {
        waitFor("the custom slider's links") { linksUnder("Quick links").size >= 2 }
        // The links have no text to tap by, so the first one's click action is invoked directly.
        scenario.onActivity { linksUnder("Quick links").first().config[SemanticsActions.OnClick].action?.invoke() }
        waitFor("the club page") { "The club" in it && "Every module" !in it }
    }

    @Test fun pullToRefreshShowsThePageAsTheCmsNowHasIt() = AppRun.start(page("galleries")) {
        tabsShown()
        // The club's CMS renames the page; the app gets it at its next load.
        StandInBackend.store!!.list("pages").byId("galleries")!!.addProperty("name", "Galleries of the season")
        // A second of idling shows the app does not pick up the edit by itself.
        idle(1000)
        assertTrue("Galleries of the season" !in texts())
        // The pull starts on the "First team" tab, which the list page always shows once tabsShown
        // has passed.
        pullDown("First team")
        waitFor("the page as edited") { "Galleries of the season" in it }
    }

    @Test fun tabBarSheetOpensFromTheTopBarAndItsFilterNarrowsTheList() = AppRun.start(page("football-league-players")) {
        waitForText("Navarro", "Brazil")
        // The sheet holding "Ok" starts collapsed.
        assertFalse(sheetUp("Ok"))
        // The top bar holds the search action, then the filters one.
        scenario.onActivity { a -> AppRun.nodes(a).last { "Search" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .let { n -> generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action?.invoke() }
        waitFor("the filters sheet") { sheetUp("Ok") }
        tap("Brazil")
        tap("Ok")
        // Both effects of "Ok" are checked: the list narrowed to Brazilian players and the sheet
        // collapsed again.
        waitFor("only Brazilian players, the sheet down") { "Edu" in it && "Navarro" !in it && !sheetUp("Ok") }
    }

    @Test fun latestGalleriesShowTheirItems() = AppRun.start(page("modules")) {
        // Passes with two of the three galleries listed after the module's header.
        waitFor("the latest galleries") { it.under("Latest galleries").count { t -> t == "Academy final" || t == "North stand works" || t == "Matchday: Weldaria v Porto Azul" } >= 2 }
    }
}
