/*
 * Checks GetSquadInfoUseCase against one canned squad page: the team id goes into the msfootball
 * path, the sort string is passed unchanged as the sort query, and each role id maps to a
 * PlayerType.
 */
package app.players.usecase

import app.match.footballRepository
import app.result.Result
import app.squad.PlayerType
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

class GetSquadInfoUseCaseTest {
    @Test
    fun squadOfTheTeamIsSortedByTheOrderAndEachEntryTakesItsKindFromItsRole() = runBlocking {
        MockWebServer().use { server ->
            val repository = footballRepository(server, """{"total":3,"data":[{"id":"1","role":{"id":"player"},"shirtNumber":9},
                {"id":"2","role":{"id":"coaching_staff"}},{"id":"3","role":{"id":"medical_staff"}}]}""")

            val squad = (GetSquadInfoUseCase(repository)("client", "+role,+position,+shirtNumber", "t1") as Result.Success).value!!

            val url = server.takeRequest().requestUrl!!
            assertEquals("/makerapp/msfootball/api/app/v1/teams/t1/squad", url.encodedPath)
            assertEquals("+role,+position,+shirtNumber", url.queryParameter("sort"))
            // MockWebServer returns the entries in this order whatever the sort, so the expected
            // order is the response order.
            assertEquals(listOf(PlayerType.PLAYER, PlayerType.COACHING_STAFF, PlayerType.MEDICAL_STAFF), squad.data.map { it.playerType })
            assertEquals(9, squad.data.first().shirtNumber)
        }
    }
}
