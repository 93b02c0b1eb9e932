/*
 * Checks GetHeroConfigUseCase: of the hero entries returned by MsStagingApi, ones with an unknown
 * target are dropped and known ones are mapped in response order into HeroItem values. The Preset
 * is built with mostly blank or empty fields.
 */
package app.usecases

import android.app.Application
import app.di3.ContentAdaptersProvider
import app.hero.HeroItem
import app.page.Preset
import app.repositories.HeroRepository
import app.result.Result
import com.weldaria.maker.repositories.remote.api.MsStagingApi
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
class GetHeroConfigUseCaseTest {
    @Test
    fun heroKeepsKnownItemsInOrderAndDropsUnknownTargets() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"total":2,"data":[
                {"target":"something-new","data":{}},
                {"target":"cta","data":{"id":"c1","title":"Season tickets","subtitle":"On sale","url":"https://t","button":"Buy"}}]}"""))
            val api = Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(MoshiConverterFactory.create(ContentAdaptersProvider().provideMoshi()))
                .build().create(MsStagingApi::class.java)

            val preset = Preset("", "", emptyList(), null, emptyList(), 2, "", null, "", false, emptyList(),
                "", "", null, "", false, false, false, false, false)
            val items = (GetHeroConfigUseCase(HeroRepository(RepositoryConfig("sub", "", "", "", "", "", "", ""), api))
                .invoke(preset) as Result.Success).value!!

            // The cast to HeroItem.Cta fails the test if the unknown entry survived as some other
            // item kind; the one item left must be the cta with its title.
            assertEquals(listOf("Season tickets"), items.map { (it as HeroItem.Cta).cta.title })
        }
    }
}
