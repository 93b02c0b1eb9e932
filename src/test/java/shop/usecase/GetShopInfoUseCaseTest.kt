/*
 * Checks how GetShopInfoUseCase turns shop articles into list items: name becomes the title, url
 * the route, price the width and oldPrice the height. An article with no price gets width 0. The
 * preset's numeric value is expected to reach the request as page[size].
 */
package shop.usecase

import app.di3.ContentAdaptersProvider
import app.page.Preset
import app.repositories.ShopRepository
import app.result.Result
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import config.RepositoryConfig
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class GetShopInfoUseCaseTest {
    @Test
    fun articlesBecomeItemsWithUrlAsRouteAndPricesInWidthAndHeight() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"total":2,"data":[
                {"id":"a1","name":"Shirt","url":"https://shop/a1","price":59.9,"oldPrice":79.9},
                {"id":"a2","name":"Scarf","url":"https://shop/a2"}]}"""))
            val api = Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(MoshiConverterFactory.create(ContentAdaptersProvider().provideMoshi()))
                .build().create(MsMiscellaneousApi::class.java)
            // Every argument is empty, null or false except the 2, which the last assertion
            // expects as page[size].
            val preset = Preset("", "", emptyList(), null, emptyList(), 2, "", null, "", false, emptyList(),
                "", "", null, "", false, false, false, false, false)

            val items = (GetShopInfoUseCase(ShopRepository(RepositoryConfig("sub", "", "", "", "", "", "", ""), api))(preset)
                as Result.Success).value!!.items

            assertEquals(listOf("Shirt", "Scarf"), items.map { it.title })
            assertEquals("https://shop/a1", items[0].route)
            // JSON 59.9 arrives as the Float 59.9f; the old price goes into height the same way.
            assertEquals(59.9f, items[0].width)
            assertEquals(79.9f, items[0].height)
            // Scarf has no price, so its width is 0f rather than a missing value.
            assertEquals(0f, items[1].width)
            // Checked last; this is the only request the use case made.
            assertEquals("2", server.takeRequest().requestUrl!!.queryParameter("page[size]"))
        }
    }
}
