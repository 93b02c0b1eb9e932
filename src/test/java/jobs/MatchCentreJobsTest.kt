package jobs

import launcher.AppRun
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 54–59: the match centre, team and player detail, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class MatchCentreJobsTest {

    /** 54: the home hero's live game opens the match centre: header with its scorers, the live screen's tabs. */
    @Test fun matchCentreOpensTheLiveScreenOfTheHeroGame() = AppRun.start {
        waitForText("WEL", "RIV"); tap("WEL")
        waitForText("Marco Ruiz", "Edu Silva", "Summary", "Feed", "Stats", "Lineups")
        check("Preview" !in texts()) { "a live game shows the live screen, not the preview" }
    }

    /** 55: summary events, then the feed's comments and the lineups of the game. */
    @Test fun summaryFeedAndLineupsOfTheLiveGame() = AppRun.start {
        waitForText("WEL"); tap("WEL")
        waitForText("Match events", "Caio Alves", "61'")
        tap("Feed"); waitForText("Ruiz levels it!", "Edu Silva fires Rio Verde ahead.")
        tap("Lineups"); waitForText("Iker Oliva", "Dani Navarro")
    }

    /** 56: the match stats read the teams' rows (possession, cards counted from events) and the live table. */
    @Test fun matchStatsAndLiveTable() = AppRun.start {
        waitForText("WEL"); tap("WEL")
        waitForText("Stats"); tap("Stats")
        waitForText("Match stats", "61.3%", "38.7%", "Classification")
    }

    /** 57: a club of the carousel opens its detail: recent games and the squad by position. */
    @Test fun teamDetailOpensFromTheClubsCarousel() = AppRun.start {
        waitForText("Matches"); tap("Matches")
        waitForText("POA"); tap("POA")
        waitForText("Porto Azul", "Recently played", "21 sept 2026")
        tap("Team and staff"); waitForText("Goalkeepers", "Costa", "Pinto")
    }
}
