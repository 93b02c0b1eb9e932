/*
 * Checks GetMagazineCategoriesUseCase's leading all-categories entry. Two responses are queued, a
 * list with one category and then an empty list, and the use case is called once for each in that
 * order. Robolectric supplies the Context the use case takes.
 */
package app.profile

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di3.ContentAdaptersProvider
import app.repositories.CategoryRepository
import app.result.Result
import com.weldaria.maker.repositories.remote.api.MsContentApi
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
class GetMagazineCategoriesUseCaseTest {
    @Test
    fun theAllCategoriesFilterLeadsOnlyWhenThereAreCategories() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""[{"id":"c1","name":"Match day","slug":"match-day"}]"""))
            server.enqueue(MockResponse().setBody("[]"))
            val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(MoshiConverterFactory.create(ContentAdaptersProvider().provideMoshi()))
                .build()
            val useCase = GetMagazineCategoriesUseCase(CategoryRepository(RepositoryConfig("sub", "", "", "", "", "", "", ""),
                retrofit.create(MsStagingApi::class.java), retrofit.create(MsContentApi::class.java)))
            val context = ApplicationProvider.getApplicationContext<Application>()

            val categories = (useCase(context) as Result.Success).value!!
            // A non-empty list gains a first entry with an empty id ahead of the fetched ones: one
            // fetched category yields the ids "" and "c1".
            assertEquals(listOf("", "c1"), categories.map { it.id })
            assertEquals("Filter all categories", categories[0].name)
            // With no categories the all-categories entry is not added, so the result is an empty
            // list rather than a lone filter entry.
            assertEquals(emptyList<Any>(), (useCase(context) as Result.Success).value)
        }
    }
}
