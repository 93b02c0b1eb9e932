/*
 * Builds the real network stack, repositories and use cases around a guest stored in an in-memory
 * database, then posts a reaction to news item "n2" against StandInBackend. Counts are loaded
 * once, the guest clicks "sad", and the test polls until the user's own reaction reads back as
 * "sad". The counts are then checked in the view model's state both before and after a fresh
 * reload from the server.
 */
package com.weldaria.maker.common.components.reactions

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.di3.ContentAdaptersProvider
import app.di3.NetworkModule
import app.di3.SessionModule
import app.domain.profile.GetLocalFanUseCase
import app.domain.profile.GetLocalGuestUseCase
import app.entity.GuestEntity
import app.model.Language
import app.preferences.DataStorePreferences
import app.repositories.ProfileRepository
import app.repositories.ReactionsRepository
import app.result.Result
import app.sync.AuthLocalDataSource
import app.sync.FanLocalDataSource
import app.sync.GuestLocalDataSource
import backend.StandInBackend
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.api.MsDspApi
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import dao.AppDatabase
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reactions2.GetReactionsUseCase
import reactions2.GetUserIdUseCase
import reactions2.GetUserReactionUseCase
import reactions2.GetUserTypeUseCase
import reactions2.PostUserReactionUseCase

/** A guest's reaction to a news item is posted and shows in the counts read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReactionsTest {
    @After
    fun stop() = StandInBackend.stop()

    @Test
    fun aReactionPostedShowsInTheCountsReadBack() {
        StandInBackend.start()
        val context = ApplicationProvider.getApplicationContext<Application>()
        val keys = SessionModule.provideRepositoryConfig()
        // Requests carry the es-ES language, and no authenticator is set, so failed authentication
        // is not retried.
        val client = NetworkModule.provideOkHttpClient(Language(locale = "es-ES", isoCode = "ES"), Authenticator.NONE)
        // Retrofit is built from the same repository keys, so every API points at the same
        // configured hosts.
        val retrofit = NetworkModule.provideRetrofit(client, ContentAdaptersProvider().provideMoshi(), keys)
        // The database lives in memory only, so each run starts empty, and it is closed at the
        // end.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        // This guest row is what the local guest use case finds, so the user id and user type
        // resolve to this guest.
        runBlocking { db.guestDao().insert(GuestEntity(uuid = "guest-7")) }
        val guests = GuestLocalDataSource(db.guestDao())
        val profile = ProfileRepository(
            keys, retrofit.create(MsDspApi::class.java), retrofit.create(MsSettingsApi::class.java),
            DataStorePreferences(context), guests, FanLocalDataSource(db.userDao()), AuthLocalDataSource(db.authInfoDao())
        )
        val reactions = ReactionsRepository(keys, retrofit.create(MsContentApi::class.java))
        // The user type and the user id are both resolved from the local guest or the local fan.
        val userType = GetUserTypeUseCase(GetLocalGuestUseCase(guests), GetLocalFanUseCase(profile))
        val userId = GetUserIdUseCase(GetLocalGuestUseCase(guests), GetLocalFanUseCase(profile))
        val session = SessionModule.provideSession(keys)
        val model = ReactionsViewModel(
            session, GetReactionsUseCase(reactions), GetUserReactionUseCase(reactions, userId, userType, session),
            PostUserReactionUseCase(reactions, userId, userType, session), userType
        )
        // Loads the counts for "n2" before the click, so the click applies to state already shown.
        runBlocking { GetReactionsCoroutine(model, "n2")() }

        model.clickReaction("n2", "sad")
        val until = System.currentTimeMillis() + 10_000
        var user = ""
        // Polls for up to 10 s, pumping the main looper each round, until the user's own reaction
        // reads as "sad".
        while (user != "sad" && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            // The cast throws if the read is not a Success, and that fails the test.
            user = runBlocking { (model.getUserReactionUseCase.getUserReaction("n2") as Result.Success).data!!.reaction }
        }

        assertEquals("sad", user)
        // The state right after the click already counts the "sad" reaction.
        assertEquals(1, (model.reactionsState.value.reactions as Result.Success).data!!.sad)
        // Reloads the counts from the server to confirm that the post was stored.
        runBlocking { GetReactionsCoroutine(model, "n2")() }
        val counts = (model.reactionsState.value.reactions as Result.Success).data!!
        // Only "sad" is expected to have a reaction; the other three kinds stay at 0.
        assertEquals(listOf(1, 0, 0, 0), listOf(counts.sad, counts.celebration, counts.champions, counts.surprise))
        db.close()
    }
}
