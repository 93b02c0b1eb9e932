/*
 * Checks that PostNotificationsForUserUseCase, for a guest with no fan id, sends the guest id and
 * the choices to MsSettingsApi and returns the map the server answers with. No Android runtime is
 * involved, so the test runs on plain JUnit.
 */
package app.profile

import app.di3.ContentAdaptersProvider
import app.repositories.NotificationsRepository
import app.result.Result
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import config.RepositoryConfig
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class PostNotificationsForUserUseCaseTest {
    @Test
    fun aGuestWithoutFanSavesItsChoicesUnderTheGuestIdAlone() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"goals":true,"news":false}"""))
            val api = Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(MoshiConverterFactory.create(ContentAdaptersProvider().provideMoshi()))
                .build().create(MsSettingsApi::class.java)
            val useCase = PostNotificationsForUserUseCase(NotificationsRepository(RepositoryConfig("sub", "", "", "", "", "", "", ""), api))

            val saved = useCase("guest-1", null, mapOf("goals" to true, "news" to false))

            val body = JSONObject(server.takeRequest().body.readUtf8())
            // The returned data comes from the response body, here the same flags the mock server
            // answers with.
            assertEquals(mapOf("goals" to true, "news" to false), (saved as Result.Success).data)
            assertEquals("guest-1", body.getString("guestId"))
            // Passes whether fanId is left out of the body or sent as JSON null; any string value
            // fails it.
            assertFalse(body.has("fanId") && !body.isNull("fanId"))
            assertTrue(body.getJSONObject("notifications").getBoolean("goals"))
        }
    }
}
