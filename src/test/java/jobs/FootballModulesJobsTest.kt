/*
 * Opens each football page under More and checks its modules through the texts on screen, their
 * order, or the image requests the app makes. open does the navigation shared by all tests. The
 * texts that waitForText returns are in screen order, so comparing indexes checks order on the
 * page. One test replaces Coil's global image loader with a recording one and calls Coil.reset in
 * finally, so later tests do not inherit the recorder.
 */
package jobs

import androidx.test.core.app.ApplicationProvider
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.ImageResult
import java.text.SimpleDateFormat
import java.util.concurrent.CopyOnWriteArrayList
import java.util.GregorianCalendar
import java.util.Locale
import launcher.AppRun
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The football modules of the pages under More, on the stand-in's league. */
@RunWith(RobolectricTestRunner::class)
class FootballModulesJobsTest {

    private fun AppRun.open(entry: String) { waitForText("More"); tap("More"); waitForText(entry); tap(entry) }

    @Test fun teamCalendarOpensAtTheComingGamesGroupedByMonth() = AppRun.start {
        open("Our fixtures")
        // The list opens at the first game not yet played; each month starts with its header; a game to play shows its kick-off.
        val months = listOf(2026 to 10, 2027 to 5).map { (y, m) ->
            SimpleDateFormat("MMMM", Locale.getDefault()).format(GregorianCalendar(y, m - 1, 1).time).replaceFirstChar { it.uppercase(Locale.ROOT) }
        }
        waitForText("Liga Weldaria · Gameweek 6", "21:00", "Copa Weldaria · Final", "21:30", *months.toTypedArray())
    }

    @Test fun competitionFixturesShowTheCurrentGameweekWithTheManOfTheMatch() = AppRun.start {
        open("League fixtures")
        waitForText("This matchday", "Gameweek 3", "Liga Weldaria · Gameweek 3", "0 - 0", "Smith")
    }

    /** The fixtures carousel asks the image loader for each team's shield, not its name. */
    @Test fun competitionFixturesCarouselLoadsTheTeamsShields() {
        // Requests are recorded from the loader's coroutines while the test thread reads the list,
        // so a concurrent list is used.
        val asked = CopyOnWriteArrayList<String>()
        val loader = ImageLoader(ApplicationProvider.getApplicationContext())
        // Delegation forwards every ImageLoader member to the real loader; only execute is
        // overridden, to record each request's data before passing the request on.
        Coil.setImageLoader(object : ImageLoader by loader {
            override suspend fun execute(request: ImageRequest): ImageResult = loader.execute(request.also { asked += it.data.toString() })
        })
        try {
            AppRun.start {
                open("League fixtures")
                waitForText("This matchday", "0 - 0", "Smith")
                waitFor("the shields of the gameweek's teams") { _ -> listOf("wel", "riv", "poa", "nor").all { "https://img.weldaria.test/shield-$it.png" in asked } }
                // No request may use a team's name as its image data; comparing with an empty list
                // makes any stray names show in the failure.
                assertEquals(emptyList<String>(), asked.filter { it in listOf("Weldaria", "Rio Verde", "Porto Azul", "Norte") })
            }
        } finally { Coil.reset() }
    }

    @Test fun gameweekAndGamesModulesShowEachGameByItsStatus() = AppRun.start {
        open("Gameweek")
        waitForText("Current gameweek", "Our games", "Button watch live", "Button match center", "21:00", "Button full match")
    }

    @Test fun standingsOrderTeamsByPointsWithTheirZones() = AppRun.start {
        open("League table")
        val texts = waitForText("Liga Weldaria table", "Norte United", "Porto Azul", "Champions Cup", "Relegation")
        val order = listOf("Norte United", "Weldaria FC", "Rio Verde", "Porto Azul").map { texts.indexOf(it) }
        // The indexes of the four teams must already be ascending, so the teams appear in this
        // order in the table.
        assertEquals(order.sorted(), order)
    }

    @Test fun playersOfTheSquadAndOfTheLeagueFilteredByNationality() = AppRun.start {
        open("Squad")
        waitForText("Key players", "Oliva", "Goalkeepers", "Defenders")
        back(); waitForText("League players"); tap("League players")
        waitForText("Navarro", "Brazil")
        repeat(30) { idle() }
        tap("Brazil")
        // Presence and absence together show that the nationality filter has been applied.
        waitFor("only Brazilian players") { "Edu" in it && "Lima" in it && "Navarro" !in it }
    }

    @Test fun clubsListAndCarouselShowTheEditionsTeams() = AppRun.start {
        open("League clubs")
        // The stadium name must show twice, once for the carousel and once for the list.
        waitFor("clubs in carousel and list") { t -> "Clubs carousel" in t && "Northern Park" in t && t.count { it == "Estadio Weldaria" } == 2 }
    }

    @Test fun statsModuleSumsTheTeamsFinishedGames() = AppRun.start {
        open("Season stats")
        waitForText("Season in numbers", "2 Matches played", "Goals", "4", "Goals conceded", "2", "3 - 1", "Ruiz", "Marco Ruiz", "Oliva", "Porto Azul")
    }
}
