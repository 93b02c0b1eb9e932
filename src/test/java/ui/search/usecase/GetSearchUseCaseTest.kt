/*
 * Runs GetSearchUseCase against a mock response with four sections: news, galleries, players and
 * videos. Each section is expected to become its own list of results, keeping its ids and its
 * total. Player results take the player's name as their title.
 */
package ui.search.usecase

import app.di3.ContentAdaptersProvider
import com.weldaria.maker.repositories.remote.api.MsContentApi
import app.result.Result
import config.RepositoryConfig
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import repositories.search.SearchRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class GetSearchUseCaseTest {
    @Test
    fun eachSectionOfTheResponseBecomesItsListOfResults() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{
                "news":{"total":1,"data":[{"id":"n1","title":"Derby"}]},
                "galleries":{"total":1,"data":[{"id":"g1","title":"Derby photos"}]},
                "players":{"total":1,"data":[{"id":"p1","name":"Ana","nickname":"Anita"}]},
                "videos":{"total":2,"data":[{"id":"v1","title":"Derby goals"}]}}"""))
            val api = Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(MoshiConverterFactory.create(ContentAdaptersProvider().provideMoshi()))
                .build().create(MsContentApi::class.java)

            // The empty first argument and the query "derby" go to the search; the cast fails
            // unless the result is Success.
            val search = GetSearchUseCase(SearchRepository(RepositoryConfig("sub", "", "", "", "", "", "", ""), api))
                .getSearch("", "derby").let { it as Result.Success }.data!!

            // Only checks that the query string contains "derby", not which parameter carries it.
            assertTrue(server.takeRequest().requestUrl!!.query!!.contains("derby"))
            // The player's title is expected to be the name "Ana", not the nickname.
            assertEquals(listOf("n1", "g1", "p1", "v1", "Ana"), listOf(search.news.data[0].id, search.galleries.data[0].id,
                search.players.data.single().id, search.videos.data[0].id, search.players.data[0].title))
            // The total comes from the JSON field (2), not from the length of data (1).
            assertEquals(2, search.videos.total)
        }
    }
}
