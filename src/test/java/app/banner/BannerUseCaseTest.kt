/*
 * Runs BannerUseCase against a MockWebServer holding one queued banner response. It checks both
 * the request path the repository builds and the filtering of formats in the mapped result.
 */
package app.banner

import android.app.Application
import app.di3.ContentAdaptersProvider
import app.repositories.BannerRepository
import app.result.Result
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerUseCaseTest {
    @Test
    fun bannerIsAskedForTheCountryAndKeepsOnlyFormatsWithAnImage() = runBlocking {
        // The body holds two formats and only the mobile one has an image, so tablet is expected
        // to be dropped.
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"id":"b1","name":"Top","url":"https://x","target":"_blank",
                "formats":[{"format":"mobile","image":{"url":"https://img/1.png"}},{"format":"tablet"}]}"""))
            val api = Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(MoshiConverterFactory.create(ContentAdaptersProvider().provideMoshi()))
                .build().create(MsLayoutApi::class.java)

            // The cast throws ClassCastException if the use case returns anything but
            // Result.Success, which fails the test.
            val banner = (BannerUseCase(BannerRepository(RepositoryConfig("sub", "", "", "", "", "", "", ""), api))
                .getBanner("b1", "ES") as Result.Success).value!!

            // The first RepositoryConfig value, sub, must appear as the subscription-key query
            // parameter.
            assertEquals("/makerapp/msLayout/api/app/v1/banners/b1/country/ES?subscription-key=sub", server.takeRequest().path)
            assertEquals(listOf("mobile"), banner.formats.map { it.format })
        }
    }
}
