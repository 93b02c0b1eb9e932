/*
 * Checks that GetMatchUseCase reads one game and that a JSON game lacking awayTeam and awayScorers
 * still maps: the missing team comes back with an empty id and the missing scorer list as null.
 */
package app.match

import app.result.Result
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

class GetMatchUseCaseTest {
    @Test
    fun matchIsReadFromItsSourceAndMissingTeamsComeEmpty() = runBlocking {
        MockWebServer().use { server ->
            val repository = footballRepository(server, """{"id":"g1","competition":{"id":"c1"},"homeTeam":{"id":"t1"},
                "period":{"type":"FullTime"},"homeScore":2,"homeScorers":[{"id":"e1","minute":12}]}""")

            // With "master" as the second argument the test expects the msmasterfootball path
            // asserted below.
            val match = (GetMatchUseCase(repository)("g1", "master") as Result.Success).value!!

            assertEquals("/makerapp/msmasterfootball/api/app/v1/games/g1", server.takeRequest().requestUrl!!.encodedPath)
            assertEquals("c1", match.competition.id)
            assertEquals("t1", match.homeTeam.id)
            assertEquals("", match.awayTeam.id)
            assertEquals("FullTime", match.period.type)
            assertEquals(12, match.homeScorers!!.single().minute)
            assertEquals(null, match.awayScorers)
        }
    }
}
