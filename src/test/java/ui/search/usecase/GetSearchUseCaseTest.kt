package ui.search.usecase

import app.di3.ContentAdaptersProvider
import app.players.model.PlayerDetailItem
import app.ui.model.MatchCardItem
import com.weldaria.maker.repositories.remote.api.MsContentApi
import app.result.Result
import config.RepositoryConfig
import kotlinx.coroutines.runBlocking
import match.PlayerStatsRow
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import players.Player2
import repositories.search.SearchRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class GetSearchUseCaseTest {
    @Test
    fun eachSectionBecomesTheItemTypeTheResultHandlerOpens() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{
                "news":{"total":1,"data":[{"id":"n1","title":"Derby"}]},
                "galleries":{"total":1,"data":[{"id":"g1","title":"Derby photos"}]},
                "players":{"total":1,"data":[{"id":"p1","name":"Ana","nickname":"Anita"}]},
                "videos":{"total":2,"data":[{"id":"v1","title":"Derby goals"}]}}"""))
            val api = Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(MoshiConverterFactory.create(ContentAdaptersProvider().provideMoshi()))
                .build().create(MsContentApi::class.java)

            val search = GetSearchUseCase(SearchRepository(RepositoryConfig("sub", "", "", "", "", "", "", ""), api))
                .getSearch("", "derby").let { it as Result.Success }.data!!

            assertTrue(server.takeRequest().requestUrl!!.query!!.contains("derby"))
            assertTrue(search.news.data.single() is PlayerStatsRow)
            assertTrue(search.galleries.data.single() is MatchCardItem)
            assertTrue(search.videos.data.single() is PlayerDetailItem)
            assertEquals(listOf("n1", "g1", "p1", "v1", "Ana"), listOf(search.news.data[0].id, search.galleries.data[0].id,
                (search.players.data.single() as Player2).id, search.videos.data[0].id, search.players.data[0].title))
            assertEquals(2, search.videos.total)
        }
    }
}
