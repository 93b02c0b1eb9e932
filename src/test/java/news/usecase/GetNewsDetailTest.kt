/*
 * Runs GetNewsDetail through the real Retrofit API and the app's Moshi against a MockWebServer,
 * then checks the request path and the parsed article. The mock body has three blocks: text, quote
 * and image. The expected list holds only the text block and then the image, in that order, so the
 * quote has to be dropped while the other two keep their order.
 */
package news.usecase

import app.di3.ContentAdaptersProvider
import app.news.blocks.ImageContentBlock
import app.news.blocks.TextContentBlock
import app.repositories.NewsRepository
import app.result.Result
import com.weldaria.maker.repositories.remote.api.MsContentApi
import config.RepositoryConfig
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class GetNewsDetailTest {
    @Test
    fun newsDetailKeepsTheKnownBlocksInOrderAndDropsTheOthers() = runBlocking {
        // use closes the server even when an assertion fails.
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"id":"n1","title":"Derby","webUrl":"https://club/n1",
                "mainCategory":{"id":"c1","name":"First team","slug":"first-team"},
                "contentBlocks":[{"type":"text","content":"<p>Kick-off</p>"},{"type":"quote","content":"?"},
                {"type":"image","image":{"id":"i1","url":"https://img/1.jpg"},"content":"Fans"}]}"""))
            val api = Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(MoshiConverterFactory.create(ContentAdaptersProvider().provideMoshi()))
                .build().create(MsContentApi::class.java)
            // Only the first config string is set; the test depends on none of the others.
            val repository = NewsRepository(RepositoryConfig("sub", "", "", "", "", "", "", ""), api)

            // The cast throws if the use case gives anything but Success, and the test fails
            // there.
            val news = (GetNewsDetail(repository)("n1") as Result.Success).data!!

            // takeRequest gives the first recorded request; the article id "n1" ends the path.
            assertEquals("/makerapp/mscontent/api/app/v1/news/n1", server.takeRequest().requestUrl!!.encodedPath)
            assertEquals("Derby", news.title)
            assertEquals("First team", news.mainCategory.name)
            // Image blocks are turned into a url and caption pair, so the check doesn't depend on
            // the other fields of ImageContentBlock.
            assertEquals(
                listOf(TextContentBlock("<p>Kick-off</p>"), "https://img/1.jpg" to "Fans"),
                news.contentBlocks.map { if (it is ImageContentBlock) it.image.url to it.caption else it }
            )
        }
    }
}
