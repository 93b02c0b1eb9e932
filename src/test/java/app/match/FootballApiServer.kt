/*
 * Builds a PlayersRepository whose MsFootballApi calls go to a MockWebServer, for the football
 * use-case tests. One canned response is queued before the client is built, so the first request
 * made through the repository receives it.
 */
package app.match

import app.di3.ContentAdaptersProvider
import app.repositories.PlayersRepository
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import config.RepositoryConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** A PlayersRepository over a MockWebServer that answers every request with [body]. */
fun footballRepository(server: MockWebServer, body: String): PlayersRepository {
    server.enqueue(MockResponse().setBody(body))
    // The base URL is the server root, so the encoded paths the tests check are exactly the paths
    // the API builds.
    val api = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(MoshiConverterFactory.create(ContentAdaptersProvider().provideMoshi()))
        .build().create(MsFootballApi::class.java)
    return PlayersRepository(RepositoryConfig("sub", "generic", "", "", "", "", "", ""), api)
}
