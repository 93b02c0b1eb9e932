/*
 * Checks that MIXED mode reads standings from the master football service and sends "generic" as
 * the subscription key. The edition id lands in the path, and the two rows come back in reply
 * order, 9 then 4.
 */
package football.domain.classification

import app.match.footballRepository
import app.result.Result
import config.ConnectionMode
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

class GetClassificationUseCaseTest {
    @Test
    fun mixedModeReadsTheMasterStandingsWithTheGenericKey() = runBlocking {
        MockWebServer().use { server ->
            val repository = footballRepository(server, """{"total":2,"data":[{"id":"r1","position":1,"points":9},{"id":"r2","position":2,"points":4}]}""")

            val result = GetClassificationUseCase(repository)(ConnectionMode.MIXED, "ed1")

            val url = server.takeRequest().requestUrl!!
            assertEquals("/makerapp/msmasterfootball/api/app/v1/editions/ed1/standings", url.encodedPath)
            assertEquals("generic", url.queryParameter("subscription-key"))
            assertEquals(listOf(9, 4), (result as Result.Success).value!!.data.map { it.points })
        }
    }
}
