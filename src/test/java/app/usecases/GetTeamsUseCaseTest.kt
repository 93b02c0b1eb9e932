/*
 * Checks that GetTeamsUseCase.getTeams keeps requesting pages until it has the reported total.
 * Each page's data ends with a null entry, which the result must skip, since only t1 to t12 are
 * expected.
 */
package app.usecases

import app.di3.ContentAdaptersProvider
import app.repositories.PlayersRepository
import app.result.Result
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import config.RepositoryConfig
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The favourite-team pickers list every team: pages of 10 until the total is reached. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetTeamsUseCaseTest {
    @Test
    fun fetchesPagesUntilTheTotal() = MockWebServer().use { server ->
        fun page(ids: IntRange) = """{"total":12,"data":[${ids.joinToString(",") { """{"id":"t$it","name":"Team $it"}""" }},null]}"""
        server.enqueue(MockResponse().setBody(page(1..10)))
        server.enqueue(MockResponse().setBody(page(11..12)))
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(ContentAdaptersProvider().provideMoshi()))
            .build().create(MsFootballApi::class.java)
        val config = RepositoryConfig("sub", "generic", "", "", "", "", "", "")
        // runBlocking sits inside use, so the server closes only after the suspend call has
        // finished.
        val result = runBlocking { GetTeamsUseCase(PlayersRepository(config, api)).getTeams() }
        assertEquals((1..12).map { "t$it" }, (result as Result.Success).value!!.map { it.id })
        // Discards the first request so the next takeRequest returns the second page's.
        server.takeRequest()
        assertEquals("2", server.takeRequest().requestUrl!!.queryParameter("page[number]"))
    }
}
