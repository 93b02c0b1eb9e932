/*
 * Checks that GetStatsPlayerUseCase asks msfootball for the given player's stats and maps each
 * line's team and edition ids.
 */
package app.usecases2

import app.match.footballRepository
import app.result.Result
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

class GetStatsPlayerUseCaseTest {
    @Test
    fun statsAreAskedForThePlayerUnderTheSourcesPath() = runBlocking {
        MockWebServer().use { server ->
            val repository = footballRepository(server, """{"total":1,"data":[{"id":"s1","team":{"id":"t1"},"edition":{"id":"ed1"}}]}""")

            val result = GetStatsPlayerUseCase(repository)("p7", "client")

            assertEquals("/makerapp/msfootball/api/app/v1/players/p7/stats", server.takeRequest().requestUrl!!.encodedPath)
            val line = (result as Result.Success).value!!.data.single()
            assertEquals("t1", line.team.id)
            assertEquals("ed1", line.edition.id)
        }
    }
}
