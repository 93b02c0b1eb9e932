package jobs

import launcher.AppRun
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The match centre, team and player detail, from the app's start. */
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

    /** 56: a finished game's stats: the head-to-head, the teams' rows (possession, cards counted from events) and the table. */
    @Test fun matchStatsHeadToHeadAndTable() = AppRun.start {
        waitForText("Matches"); tap("Matches")
        waitForText("POA"); tap("POA")
        waitForText("14 Sep 2026"); tap("14 Sep 2026")
        waitForText("Final match", "Match events"); tapLast("Stats")
        waitForText("Last meetings", "Historic title", "Match stats", "58.4%", "41.6%", "Classification")
    }

    /** 54/56: a game still to be played, opened from the team calendar, shows its preview: the head-to-head and both teams' season stats. */
    @Test fun upcomingGameFromTheCalendarOpensItsPreview() = AppRun.start {
        waitForText("More"); tap("More")
        waitForText("Our fixtures"); tap("Our fixtures")
        waitForText("MON. 26 OCT."); tap("MON. 26 OCT.")
        waitForText("Preview", "Last meetings", "Matches played", "Season stats", "Possession", "Shots", "Discipline")
    }

    /** 57: a club of the carousel opens its detail: recent games and the squad by position. */
    @Test fun teamDetailOpensFromTheClubsCarousel() = AppRun.start {
        waitForText("Matches"); tap("Matches")
        waitForText("POA"); tap("POA")
        waitForText("Porto Azul", "Recently played", "21 Sep 2026")
        tap("Team and staff"); waitForText("Goalkeepers", "Costa", "Pinto")
    }

    /** 58: a team of the home standings opens its stats widget, computed from the finished games. */
    @Test fun teamStatsWidgetOpensFromTheStandings() = AppRun.start {
        waitForText("WEL"); scroll()
        waitForText("Rio Verde"); tap("Rio Verde")
        waitFor("Rio Verde's away goals") { t -> t.indexOf("Away goals").let { it >= 0 && t.getOrNull(it + 1) == "2" } }
    }

    /** 59: a player of a club's squad opens the player's detail. */
    @Test fun playerDetailOpensFromTheSquad() = AppRun.start {
        waitForText("Matches"); tap("Matches")
        waitForText("POA"); tap("POA")
        waitForText("Team and staff"); tap("Team and staff")
        waitForText("Pinto"); tap("Pinto")
        waitForText("Tiago Pinto", "Forward", "181 Centimeters", "Goals stats")
    }

    /** 56: a finished game's shots and throw-ins rows read the teams' shots and throw-ins. */
    @Test fun matchStatsShowShotsAndThrowIns() = AppRun.start {
        waitForText("Matches"); tap("Matches")
        waitForText("POA"); tap("POA")
        waitForText("14 Sep 2026"); tap("14 Sep 2026")
        waitForText("Final match", "Match events"); tapLast("Stats")
        waitFor("shots 15-9, throw-ins 24-19") { t -> t.windowed(3).containsAll(listOf(listOf("15", "Shots", "9"), listOf("24", "Throw ins", "19"))) }
    }

    /** 56: a team whose stats lack its total passes shows 0% passing accuracy instead of breaking the screen. */
    @Test fun matchStatsWithoutATeamsTotalPassesShowZeroAccuracy() = AppRun.start {
        waitForText("Matches"); tap("Matches")
        waitForText("POA"); tap("POA")
        waitForText("21 Sep 2026"); tap("21 Sep 2026")
        waitForText("Final match", "Match events"); tapLast("Stats")
        waitFor("passing accuracy 83.14-0") { t -> listOf("83.14%", "Passing accuracy", "0.0%") in t.windowed(3) }
    }

    /** 54/56: a game's preview shows the teams' season recoveries under their own label. */
    @Test fun previewSeasonStatsShowRecoveries() = AppRun.start {
        waitForText("More"); tap("More")
        waitForText("Our fixtures"); tap("Our fixtures")
        waitForText("MON. 26 OCT."); tap("MON. 26 OCT.")
        waitForText("Season stats", "Recoveries")
    }

    /** 58: the stats widget's defense table shows the team's interceptions, and its team play table the long pass accuracy, under their own labels. */
    @Test fun teamStatsWidgetShowsInterceptionsAndLongPassAccuracy() = AppRun.start {
        waitForText("WEL"); scroll()
        waitForText("Rio Verde"); tap("Rio Verde")
        waitForText("Defense", "Interceptions")
        waitFor("Rio Verde's long pass accuracy") { t -> t.indexOf("Long pass accuracy").let { it >= 0 && t.getOrNull(it + 1) == "62,5%" } }
    }
}
