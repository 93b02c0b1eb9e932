/*
 * Calls the PeltaVio standings use case against a mock server and checks the request it builds.
 * The edition id goes into the path. The teams string "12,34" is sent whole as the first filter
 * value, and the gameweek as the second. The single row's 9 points come back in a Success.
 */
package football.domain.classification

import app.match.footballRepository
import app.result.Result
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

class GetClassificationPeltaVioUseCaseTest {
    @Test
    fun standingsOfTheEditionAreFilteredByBothTeamsAndTheGameweek() = runBlocking {
        MockWebServer().use { server ->
            val repository = footballRepository(server, """{"total":1,"data":[{"id":"r1","position":1,"points":9}]}""")

            val result = GetClassificationPeltaVioUseCase(repository).getPeltaVio("client", "ed1", "12,34", "gw3")

            val url = server.takeRequest().requestUrl!!
            assertEquals("/makerapp/msfootball/api/app/v1/editions/ed1/standings", url.encodedPath)
            assertEquals("12,34", url.queryParameter("filters[0][value]"))
            assertEquals("gw3", url.queryParameter("filters[1][value]"))
            assertEquals(9, (result as Result.Success).value!!.data.single().points)
        }
    }
}
