package jobs

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import launcher.AppRun
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 23–34: the CMS pages of stubs/backend/data/pages-modules.json and their modules, opened by the app's page link. */
@RunWith(RobolectricTestRunner::class)
class PageJobsTest {

    private fun page(id: String) = "https://weldaria.test/page?id=$id"

    /** The texts shown between a module's header and the next header. */
    private fun List<String>.under(header: String, next: String? = null) =
        dropWhile { it != header }.drop(1).takeWhile { it != next }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun AppRun.allViews(): List<View> {
        var out = emptyList<View>()
        scenario.onActivity { out = views(it.window.decorView) }
        return out
    }

    @Test fun genericPageShowsItsModules() = AppRun.start(page("modules")) {
        waitFor("the page's modules") { "Every module" in it && it.under("Club headlines").contains("Preview: Weldaria v Rio Verde") }
    }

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
        val html = allViews().filterIsInstance<WebView>().mapNotNull { shadowOf(it).lastLoadDataWithBaseURL?.data }.joinToString()
        listOf("Matchday guide", "Everything for Saturday", "Gates open").forEach { assertTrue(it, it in html) }
    }

    @Test fun videoWidgetOpensTheVideo() = AppRun.start(page("modules")) {
        waitForText("Academy final penalties")
        tap("Academy final penalties")
        waitFor("the video") { "Every module" !in it && "Academy final penalties" in it }
    }

    @Test fun slidersShowNewsGalleriesVideosAndLinks() = AppRun.start(page("modules")) {
        waitFor("the sliders' items") {
            it.under("Top stories", "Photo stories").count { t -> t in listOf("Preview: Weldaria v Rio Verde", "Weldaria beat Porto Azul 3-1", "Academy side reach cup final") } >= 2 &&
                it.under("Photo stories", "Watch again").count { t -> t in listOf("Matchday: Weldaria v Porto Azul", "Academy final", "North stand works") } >= 2 &&
                it.under("Watch again", "Quick links").count { t -> t in listOf("Ruiz: 'We go again'", "Highlights: Weldaria 3-1 Porto Azul", "Academy final penalties") } >= 2
        }
    }

    @Test fun signInWidgetOpensTheSignIn() {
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
        assertFalse(allViews().any { it.javaClass.name.contains("AdView") })
    }

    @Test fun heroShowsEachOfItsItems() = AppRun.start(page("modules")) {
        val seen = mutableSetOf<String>()
        waitFor("two hero items") { texts -> seen += texts.filter { it == "Estadio Weldaria" || it == "Season tickets" }; seen.size == 2 }
    }

    @Test fun newsTabsFilterTheList() = AppRun.start(page("news")) {
        waitForText("Weldaria beat Porto Azul 3-1")
        tap("Academy")
        waitFor("only academy news") { "Academy side reach cup final" in it && "Weldaria beat Porto Azul 3-1" !in it }
    }

    @Test fun videoListPagesAndItsTabsFilter() = AppRun.start(page("videos")) {
        // The list loads two videos a page.
        waitForText("Ruiz: 'We go again'", "Academy final penalties")
        tap("Club")
        waitFor("no club videos") { "No results available" in it && "Ruiz: 'We go again'" !in it }
    }

    @Test fun latestGalleriesShowTheirItems() = AppRun.start(page("modules")) {
        waitFor("the latest galleries") { it.under("Latest galleries").count { t -> t == "Academy final" || t == "North stand works" || t == "Matchday: Weldaria v Porto Azul" } >= 2 }
    }
}
