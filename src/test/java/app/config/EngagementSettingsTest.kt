/*
 * Builds the real OkHttp client, Retrofit and ConfigRepository from the DI modules and fetches
 * settings from StandInBackend. It then applies them to the Config of a freshly provided session.
 */
package app.config

import android.app.Application
import app.config.mapper.applyRemoteConfig
import app.di3.ApiModule
import app.di3.ContentAdaptersProvider
import app.di3.NetworkModule
import app.di3.SessionModule
import app.model.Language
import app.repositories.ConfigRepository
import app.ui.composables.RepositoryModule
import backend.StandInBackend
import config.RepositoryConfig
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The engagement SDK key and the poll switch reach the session's Config from the club's settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EngagementSettingsTest {
    /**
     * Runs after each test even when an assertion fails, so the backend never outlives its test.
     */
    @After
    fun stop() = StandInBackend.stop()

    @Test
    fun settingsCarryTheEngagementKeyIntoConfig() = runBlocking {
        StandInBackend.start()
        val keys = RepositoryConfig("weldaria-app", "generic", "tenant-app", "", "", "", "", "")
        // Authenticator.NONE hands a 401 back as is, with no retry.
        val client = NetworkModule.provideOkHttpClient(Language(locale = "en", isoCode = "en-GB"), Authenticator.NONE)
        val retrofit = NetworkModule.provideRetrofit(client, ContentAdaptersProvider().provideMoshi(), keys)
        val repository = ConfigRepository(keys, ApiModule.provideSettingsApi(retrofit), ApiModule.provideLayoutApi(retrofit),
            ApiModule.provideMasterApi(retrofit), RepositoryModule.provideMiscellaneousApi(ContentAdaptersProvider(), retrofit))

        // The session is built from the same keys, so its Config holds the defaults that the
        // fetched settings are applied to.
        val config = repository.getConfig().applyRemoteConfig(SessionModule.provideSession(keys).config, keys)

        assertEquals("weldaria-engagement", config.melmeTixKey)
        assertEquals(true, config.useQuaviLor)
    }
}
