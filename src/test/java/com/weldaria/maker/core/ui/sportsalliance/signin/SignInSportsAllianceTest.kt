package com.weldaria.maker.core.ui.sportsalliance.signin

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.di3.ApiModule
import app.di3.ContentAdaptersProvider
import app.di3.DatabaseModule
import app.di3.NetworkModule
import app.di3.SessionModule
import app.domain.sportsalliance.GetUserAccountExistsSportsAllianceUseCase
import app.domain.sportsalliance.GetUserSportsAllianceUseCase
import app.domain.sportsalliance.PostUserAuthTokenSportsAllianceUseCase
import app.model.Language
import app.profile.LogoutUseCase
import app.repositories.ProfileRepository
import app.repositories.SportsAllianceRepository
import app.result.Result
import backend.StandInBackend
import com.weldaria.maker.repositories.remote.dto.sportsalliance.UserAuthTokenRequestSportsAllianceDto
import config.RepositoryConfig
import dao.AppDatabase
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sign-in chain (token, then account lookup, then user) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignInSportsAllianceTest {
    /**
     * Room refuses queries on the main thread unless allowed, and under Robolectric the test runs
     * on the main thread, so this database needs allowMainThreadQueries.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @Before
    fun start() {
        StandInBackend.start()
    }

    /**
     * JUnit makes a new instance for each test, so each test closes its own database here, along
     * with stopping the backend started before it.
     */
    @After
    fun stop() {
        StandInBackend.stop()
        db.close()
    }

    private fun viewModel(): SignInSportsAllianceViewModel {
        val config = RepositoryConfig("weldaria-app", "generic", "tenant-app", "", "", "", "", "")
        val moshi = ContentAdaptersProvider().provideMoshi()
        val client = NetworkModule.provideOkHttpClient(Language(locale = "en", isoCode = "en-GB"), Authenticator.NONE)
        val retrofit = NetworkModule.provideRetrofit(client, moshi, config)
        val prefs = DatabaseModule.provideDataStorePreferences(ApplicationProvider.getApplicationContext())
        val session = SessionModule.provideSession(config)
        val guests = DatabaseModule.provideGuestLocalDataSource(db, session)
        val fans = DatabaseModule.provideFanLocalDataSource(db, session)
        val tokens = DatabaseModule.provideAuthLocalDataSource(db, session)
        val sportsAlliance = SportsAllianceRepository(config,
            ApiModule.provideSportsAllianceApi(NetworkModule.provideSportsAllianceRetrofit(client, moshi, config)), prefs, guests, fans, tokens)
        val profile = ProfileRepository(config, ApiModule.provideDspApi(retrofit), ApiModule.provideSettingsApi(retrofit), prefs, guests, fans, tokens)
        return SignInSportsAllianceViewModel(PostUserAuthTokenSportsAllianceUseCase(sportsAlliance),
            GetUserAccountExistsSportsAllianceUseCase(sportsAlliance), GetUserSportsAllianceUseCase(sportsAlliance),
            LogoutUseCase(profile), session)
    }

    @Test
    fun aRegisteredAccountEndsWithItsUserLoaded() {
        val model = viewModel()
        model.emailField.value.text = "ana@weldaria.test"

        // Only the token step runs inside runBlocking; when it returns, the later steps may still
        // be queued on the main looper.
        runBlocking { GetUserAuthTokenCoroutine(model, UserAuthTokenRequestSportsAllianceDto("ana@weldaria.test", "Golazo-1902")).invoke() }
        // The account lookup and the user fetch run on viewModelScope (the main looper).
        val deadline = System.currentTimeMillis() + 10_000
        // Idling the main looper lets those queued steps run, and the sleep gives the backend time
        // to answer; the loop gives up after 10 s.
        while ((model.getUserState().user as? Result.Success)?.data == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("fan-ana", (model.getAccountExistsState().userAccountExists as Result.Success).data?.userId)
        assertEquals("ana@weldaria.test", (model.getUserState().user as Result.Success).data?.email)
        // A non-empty token shows the token reply reached the view model's auth info.
        assertTrue(model.getAuthInfo().authToken.isNotEmpty())
    }
}
