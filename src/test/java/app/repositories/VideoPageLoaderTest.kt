/*
 * Checks the paging source that VideoPageLoader builds: invoking the loader yields a source whose
 * fetchItems(page) sends one MsContentApi request carrying the loader's page size, the given page
 * number and the subscription key, plus a Cache-Control header.
 */
package app.repositories

import app.di3.ContentAdaptersProvider
import com.weldaria.maker.repositories.remote.api.MsContentApi
import config.RepositoryConfig
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class VideoPageLoaderTest {
    @Test
    fun sourceAsksForTheGivenPageSizeAndPageWithTheCacheSetting() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"total":1,"data":[{"id":"v1"}]}"""))
            val api = Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(MoshiConverterFactory.create(ContentAdaptersProvider().provideMoshi()))
                .build().create(MsContentApi::class.java)
            val repository = VideoRepository(RepositoryConfig("sub", "", "", "", "", "", "", ""), api)

            // 12 is the page size and 2 the page number, so the query must read page[size]=12 and
            // page[number]=2.
            val items = VideoPageLoader(repository, false, 12, "cat-1", emptyList())().fetchItems(2)

            val request = server.takeRequest()
            assertEquals("v1", items.single().id)
            // max-age=300 lets caches serve a response up to 300 seconds old.
            assertEquals("max-age=300", request.getHeader("Cache-Control"))
            assertEquals("12", request.requestUrl!!.queryParameter("page[size]"))
            assertEquals("2", request.requestUrl!!.queryParameter("page[number]"))
            assertEquals("sub", request.requestUrl!!.queryParameter("subscription-key"))
        }
    }
}
