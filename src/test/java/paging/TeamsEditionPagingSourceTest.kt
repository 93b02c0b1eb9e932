/*
 * Checks that a TeamsEditionPagingSource given the source "CLIENT" asks the football API for the
 * teams of edition ed1, and that it maps each item of the response to a team with its id.
 */
package paging

import app.di3.ContentAdaptersProvider
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class TeamsEditionPagingSourceTest {
    @Test
    fun anUppercaseClientSourcePagesTheClubsOfTheClientApi() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"total":2,"data":[{"id":"t1"},{"id":"t2"}]}"""))
            val api = Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(MoshiConverterFactory.create(ContentAdaptersProvider().provideMoshi()))
                .build().create(MsFootballApi::class.java)

            // The server sends the same single response whatever page is asked for, so page 2
            // still yields t1 and t2; the trailing lambda does nothing.
            val teams = TeamsEditionPagingSource(20, "CLIENT", "ed1", "key", api) {}.fetchItems(2)

            val url = server.takeRequest().requestUrl!!
            // Only the path is asserted; the page size 20 and "key" are not checked here.
            assertEquals("/makerapp/msfootball/api/app/v1/editions/ed1/teams", url.encodedPath)
            assertEquals(listOf("t1", "t2"), teams.map { it.id })
        }
    }
}
