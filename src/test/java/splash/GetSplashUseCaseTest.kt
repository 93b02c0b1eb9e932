/*
 * Checks that SplashRepository.fetchSplash puts the country code in the splash path, and that
 * toSplashScreenConfig maps the response. The background "brand" becomes SplashVariant.BRAND. Of
 * the two sponsors, only the one with a logo gives an entry, so sponsorList is ["a.png"]. hasPill
 * comes out false for this body.
 */
package splash

import app.config2.SplashVariant
import app.di3.ContentAdaptersProvider
import app.repositories.SplashRepository
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import config.RepositoryConfig
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class GetSplashUseCaseTest {
    @Test
    fun splashOfTheCountryMapsVariantAndKeepsOnlySponsorsWithALogo() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"splash":{"app_splash_screen":{"claim":"Hi",
                "has_claim":true,"has_sponsors":true,"variant_background":"brand",
                "image_shield":{"url":"s.png"}}},
                "sponsors":[{"id":"1","logo":{"url":"a.png"}},{"id":"2"}]}"""))
            val api = Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(MoshiConverterFactory.create(ContentAdaptersProvider().provideMoshi()))
                .build().create(MsMiscellaneousApi::class.java)

            // "es" shows up as the path segment before splash-screen, as the assertion below
            // shows.
            val config = SplashRepository(RepositoryConfig("sub", "", "", "", "", "", "", ""), api)
                .fetchSplash("es").toSplashScreenConfig()

            assertEquals("/makerapp/msmiscellaneous/api/app/v1/sponsors/es/splash-screen",
                server.takeRequest().requestUrl!!.encodedPath)
            assertEquals(SplashVariant.BRAND, config.splashVariant)
            // Sponsor "2" has no logo, so it adds nothing to the list.
            assertEquals(listOf("a.png"), config.sponsorList)
            assertEquals(false, config.hasPill)
        }
    }
}
