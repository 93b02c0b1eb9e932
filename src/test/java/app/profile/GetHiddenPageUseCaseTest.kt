/*
 * Checks GetHiddenPageUseCase for a password-protected page. Two responses are queued and
 * MockWebServer serves them in order, so the first call meets a 403 with a wrong_password body and
 * the second gets the page. The repository is a full ConfigRepository whose four APIs are created
 * from one Retrofit and so all point at the same server.
 */
package app.profile

import android.app.Application
import app.di3.ContentAdaptersProvider
import app.page.ModuleType
import app.repositories.ConfigRepository
import app.result.Result
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import config.RepositoryConfig
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetHiddenPageUseCaseTest {
    @Test
    fun refusedPasswordFailsAndAcceptedOneOpensThePageWithItsModules() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(403).setBody("""{"code":"wrong_password"}"""))
            server.enqueue(MockResponse().setBody("""{"id":"p1","name":"Members","type":"with_modules",
                "accessControl":{"status":"restricted"},
                "grids":[{"id":"g1","modules":[
                  {"id":"m1","type":"widget","subtype":"title","content":"<h1>Hi</h1>"},
                  {"id":"m2","type":"widget","subtype":"no_such_widget"}]}]}"""))
            val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(MoshiConverterFactory.create(ContentAdaptersProvider().provideMoshi()))
                .build()
            // "sub", the first RepositoryConfig value, is what appears as the subscription-key
            // query in the checked request path.
            val repository = ConfigRepository(RepositoryConfig("sub", "", "", "", "", "", "", ""),
                retrofit.create(com.weldaria.maker.repositories.remote.api.MsSettingsApi::class.java),
                retrofit.create(MsLayoutApi::class.java),
                retrofit.create(com.weldaria.maker.repositories.remote.api.MsMasterApi::class.java),
                retrofit.create(com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi::class.java))
            val useCase = GetHiddenPageUseCase(repository)

            // A 403 has to surface as Result.Failure rather than as an exception escaping the use
            // case.
            assertTrue(useCase("p1", "nope") is Result.Failure)
            val wrong = server.takeRequest()
            assertEquals("/makerapp/msLayout/api/app/v1/pages/p1/restricted?subscription-key=sub", wrong.path)
            // The password travels in the request body, not in the URL.
            assertTrue(wrong.body.readUtf8().contains("nope"))

            val page = (useCase("p1", "secret") as Result.Success).value!!
            assertEquals("p1", page.id)
            // The no_such_widget module is dropped during mapping, so only the title widget
            // remains, with its HTML content kept as sent.
            val module = page.moduleList.single()
            assertEquals(ModuleType.WIDGET_TITLE, module.moduleType)
            assertEquals("<h1>Hi</h1>", module.content)
        }
    }
}
