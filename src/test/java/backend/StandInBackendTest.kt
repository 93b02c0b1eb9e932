/*
 * Runs the app's own wiring, NetworkModule, ApiModule and RepositoryModule, against StandInBackend
 * and checks what ConfigRepository and NotificationsRepository read and write through it. The
 * backend is started once for the class and stopped after the last test, and both tests share the
 * one Retrofit built in between.
 */
package backend

import app.di3.ApiModule
import app.di3.ContentAdaptersProvider
import app.di3.NetworkModule
import app.model.Language
import app.page.ModuleType
import app.repositories.ConfigRepository
import app.repositories.NotificationsRepository
import app.ui.composables.RepositoryModule
import config.RepositoryConfig
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit

/** The app's own Retrofit clients and repositories, as the app joins them, against the stand-in backend. */
class StandInBackendTest {
    companion object {
        private val config = RepositoryConfig("weldaria-app", "generic", "tenant-app", "", "", "", "", "")
        private lateinit var retrofit: Retrofit

        @BeforeClass @JvmStatic
        fun start() {
            StandInBackend.start()
            // An English locale, and Authenticator.NONE, so OkHttp answers no authentication
            // challenge.
            val client = NetworkModule.provideOkHttpClient(Language(locale = "en", isoCode = "en-GB"), Authenticator.NONE)
            retrofit = NetworkModule.provideRetrofit(client, ContentAdaptersProvider().provideMoshi(), config)
        }

        @AfterClass @JvmStatic
        fun stop() = StandInBackend.stop()
    }

    @Test
    fun startDataReachesTheAppThroughConfigRepository() = runBlocking {
        val repository = ConfigRepository(config, ApiModule.provideSettingsApi(retrofit), ApiModule.provideLayoutApi(retrofit),
            ApiModule.provideMasterApi(retrofit), RepositoryModule.provideMiscellaneousApi(ContentAdaptersProvider(), retrofit))

        assertEquals("light", repository.getConfig().appDesign?.theme)
        assertEquals(listOf("Home", "News", "Matches", "Shop", "More"), repository.getNavBarConfig().map { it.name })
        // Every module of the home page is one the app's ModuleType knows (as ModuleMapper matches them).
        val modules = repository.getPage("home").grids.flatMap { it.modules.orEmpty() }
        // A null subtype counts as "" when matched; a module with no matching entry puts null into
        // types, which the next assertion rejects.
        val types = modules.map { m -> ModuleType.entries.firstOrNull { it.type == m.type && it.subtype == m.subtype.orEmpty() } }
        assertTrue(null !in types && types.containsAll(listOf(ModuleType.MODULE_HERO, ModuleType.MODULE_LATEST_NEWS, ModuleType.WIDGET_TEXT)))
        assertEquals("prod-weldaria", repository.getProducts().id)
    }

    @Test
    fun postedNotificationChoicesAreReadBack() = runBlocking {
        val repository = NotificationsRepository(config, ApiModule.provideSettingsApi(retrofit))

        // The backend must keep the posted choices between calls, since the read below is a
        // separate request.
        repository.postNotifications("guest-42", "fan-42", mapOf("goals" to true))

        val flags = repository.getNotificationsForUser("guest-42", "guest")
        assertEquals(true, flags["goals"])
        // "kickoff" was never posted yet reads back as false, so flags absent from the post come
        // back false rather than missing.
        assertEquals(false, flags["kickoff"])
    }
}
