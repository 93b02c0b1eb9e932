/*
 * Fetches a game's lineup through TeamLineupUseCase from a server with one queued response. It
 * checks the request path and how each lineup entry is mapped.
 */
package app.lineup

import app.match.footballRepository
import app.result.Result
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

class TeamLineupUseCaseTest {
    @Test
    fun entriesKeepTheirShirtNumberOrThePlayersAndCoachesHaveZero() = runBlocking {
        MockWebServer().use { server ->
            val repository = footballRepository(server, """{"homeTeam":[{"shirtNumber":9,"starter":true,"player":{"name":"Nine"}},
                null,{"starter":false,"player":{"name":"Sub","shirtNumber":14}},{"player":{"name":"Coach"}}],"awayTeam":null}""")

            val lineup = (TeamLineupUseCase(repository).fetchLineup("g1", "client") as Result.Success).value!!

            assertEquals("/makerapp/msfootball/api/app/v1/games/g1/lineups", server.takeRequest().requestUrl!!.encodedPath)
            // The number comes from the entry, else from the player, else 0, giving 9, 14 and 0.
            assertEquals(listOf(9, 14, 0), lineup.home.map { it.number })
            // A missing starter flag counts as false.
            assertEquals(listOf(true, false, false), lineup.home.map { it.isStarter })
            assertEquals(emptyList<LineupEntry>(), lineup.away)
        }
    }
}
