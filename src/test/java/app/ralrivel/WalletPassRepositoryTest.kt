/*
 * Checks ProfileRepository.newRalriVel: it posts one request whose JSON body carries each argument
 * under the backend's field name and sends the auth token in a Bearer header. The repository's
 * three sync collaborators are proxies that throw on any call, so the test also proves this path
 * never touches them.
 */
package app.ralrivel

import androidx.test.core.app.ApplicationProvider
import app.di3.ContentAdaptersProvider
import app.preferences.DataStorePreferences
import app.repositories.ProfileRepository
import app.sync.CountSource
import app.sync.ItemSink
import app.sync.ItemSource
import com.weldaria.maker.repositories.remote.api.MsDspApi
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import config.RepositoryConfig
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletPassRepositoryTest {
    /**
     * java.lang.reflect.Proxy works only for interfaces, so T must be one; every call on the
     * proxy, including toString and equals, reaches the handler and throws
     * IllegalStateException("unused").
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("unused") } as T

    @Test
    fun newPassIsPostedWithEachFieldUnderItsOwnNameAndABearerTokenOutsideDruid() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"id":"p1"}"""))
            val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(MoshiConverterFactory.create(ContentAdaptersProvider().provideMoshi()))
                .build()
            val repository = ProfileRepository(
                RepositoryConfig("sub", "", "", "", "", "", "", ""),
                retrofit.create(MsDspApi::class.java),
                retrofit.create(MsSettingsApi::class.java),
                DataStorePreferences(ApplicationProvider.getApplicationContext()),
                unused<CountSource>(), unused<ItemSink>(), unused<ItemSource>()
            )

            // The test expects the Bearer prefix on the header with isBearerToken = false.
            val response = repository.newRalriVel(
                authToken = "tok", alias = "A1", owner = "Ann Lee", type = "12345678Z", isBearerToken = false, number = "42"
            )

            val request = server.takeRequest()
            val body = JSONObject(request.body.readUtf8())
            assertEquals("p1", response.id)
            assertEquals("Bearer tok", request.getHeader("Authorization"))
            // Argument-to-field mapping under test: number to number, type to documentNumber,
            // owner to holderName, alias to code.
            assertEquals("42", body.getString("number"))
            assertEquals("12345678Z", body.getString("documentNumber"))
            assertEquals("Ann Lee", body.getString("holderName"))
            assertEquals("A1", body.getString("code"))
        }
    }
}
