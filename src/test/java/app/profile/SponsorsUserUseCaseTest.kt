/*
 * Checks SponsorsUserUseCase.getSponsorsUser: the country code becomes the last path segment of
 * the sponsors request, and each row's sponsors keep their link and image, with absent fields read
 * as null.
 */
package app.profile

import app.di3.ContentAdaptersProvider
import app.repositories.SponsorsRepository
import app.result.Result
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import config.RepositoryConfig
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class SponsorsUserUseCaseTest {
    @Test
    fun sponsorRowsOfTheCountryBecomeSettingsItemsWithTheirLinksAndLogos() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(
                """[{"id":"r1","title":"Main","sponsors":[
                   {"id":"s1","name":"Acme","link":"https://acme.test","image":{"url":"https://img.test/a.png"}},
                   {"id":"s2","name":"NoLink"}]}]"""
            ))
            val api = Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(MoshiConverterFactory.create(ContentAdaptersProvider().provideMoshi()))
                .build().create(MsMiscellaneousApi::class.java)
            val useCase = SponsorsUserUseCase(SponsorsRepository(RepositoryConfig("sub", "", "", "", "", "", "", ""), api))

            val rows = (useCase.getSponsorsUser("es") as Result.Success).data!!

            // path includes the query, so this also checks that "sub" from the config is appended
            // as subscription-key.
            assertEquals("/makerapp/msmiscellaneous/api/app/v1/sponsors/es?subscription-key=sub", server.takeRequest().path)
            // single() fails unless the one JSON row maps to exactly one row.
            val sponsors = rows.single().sponsors!!
            assertEquals("https://acme.test", sponsors[0].link)
            assertEquals("https://img.test/a.png", sponsors[0].image?.url)
            // The second sponsor has neither link nor image in the JSON; its link must come
            // through as null, not as an empty string.
            assertNull(sponsors[1].link)
        }
    }
}
