/*
 * Sends one request through the OkHttp client from NetworkModule to a MockWebServer that answers
 * 401 and then ok. It checks the language header on both attempts and that the authenticator's
 * request is the one retried.
 */
package app.di3

import app.model.Language
import com.squareup.moshi.Moshi
import config.RepositoryConfig
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

class NetworkModuleTest {
    private val config = RepositoryConfig("sub", "generic", "tenant-app", "", "", "", "", "")

    @Test
    fun clientSendsTheLanguageAndRetriesA401WithTheAuthenticatorsRequest() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(401))
            server.enqueue(MockResponse().setBody("ok"))
            // Copies the failed request and adds an Authorization header, which only the retry
            // should carry.
            val authenticator = Authenticator { _, response ->
                response.request.newBuilder().header("Authorization", "fresh").build()
            }
            val client = NetworkModule.provideOkHttpClient(Language(locale = "es-ES", isoCode = "ES"), authenticator)
            // The base URL property is set only around provideRetrofit and cleared at once, so
            // code that runs later sees no override.
            System.setProperty(RepositoryConfig.API_BASE_URL_PROPERTY, server.url("/").toString())
            val retrofit = NetworkModule.provideRetrofit(client, Moshi.Builder().build(), config)
            System.clearProperty(RepositoryConfig.API_BASE_URL_PROPERTY)

            // Resolved against the Retrofit base URL but sent with the client directly, not
            // through an API interface.
            val url = retrofit.baseUrl().resolve("makerapp/mssettings/api/app/v1/settings")!!
            val body = client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }

            assertEquals("ok", body)
            val first = server.takeRequest()
            val retry = server.takeRequest()
            assertEquals("/makerapp/mssettings/api/app/v1/settings", first.path)
            // Content-Language carries the locale es-ES, not the isoCode ES.
            assertEquals(listOf("es-ES"), first.headers.values("Content-Language"))
            assertEquals(null, first.getHeader("Authorization"))
            assertEquals("fresh", retry.getHeader("Authorization"))
            assertEquals(listOf("es-ES"), retry.headers.values("Content-Language"))
        }
    }
}
