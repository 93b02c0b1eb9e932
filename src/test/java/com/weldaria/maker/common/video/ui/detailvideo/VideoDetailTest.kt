package com.weldaria.maker.common.video.ui.detailvideo

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di3.ContentAdaptersProvider
import app.di3.NetworkModule
import app.di3.SessionModule
import app.model.Language
import app.repositories.VideoRepository
import app.result.Result
import app.video.detail.getRelatedVideosByCategory
import app.video.usecase.RelatedVideosUseCase
import app.video.usecase.VideoDetailUseCase
import backend.StandInBackend
import com.weldaria.maker.repositories.remote.api.MsContentApi
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.GetNextVideoUseCase

/** The video route's id loads its detail, the video published before it and its related videos. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoDetailTest {
    /**
     * Stopping the backend here means it shuts down even when an assertion fails.
     */
    @After
    fun stop() = StandInBackend.stop()

    @Test
    fun videoDetailShowsTheVideoTheOneBeforeItAndItsCategory() {
        StandInBackend.start()
        val keys = SessionModule.provideRepositoryConfig()
        val language = Language(locale = "es-ES", isoCode = "ES")
        val retrofit = NetworkModule.provideRetrofit(
            NetworkModule.provideOkHttpClient(language, Authenticator.NONE), ContentAdaptersProvider().provideMoshi(), keys
        )
        val videos = VideoRepository(keys, retrofit.create(MsContentApi::class.java))
        val model = VideoDetailViewModel(
            SavedStateHandle(mapOf("videoId" to "v2")), SessionModule.provideSession(keys),
            VideoDetailUseCase(videos), RelatedVideosUseCase(videos), GetNextVideoUseCase(videos), language
        )
        val until = System.currentTimeMillis() + 10_000
        // && binds tighter than ||, so the loop waits while loading, or while video is a Success
        // still without data; any other state ends it, as does the 10 s limit.
        while (model.videoDetailState.value.let { it.loading || (it.video as? Result.Success)?.data == null && it.video is Result.Success }
            && System.currentTimeMillis() < until) {
            // Robolectric holds main-looper tasks until the looper is idled, so work the view
            // model posts there only runs on this call.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val video = (model.videoDetailState.value.video as Result.Success).data!!
        // Both loads need the loaded video, so they run only after the wait, in a blocking scope
        // on the test thread.
        runBlocking {
            loadNextVideo(video, model)
            model.getRelatedVideosByCategory(video.category.id)
        }

        assertEquals("Ruiz: 'We go again'", video.title)
        assertEquals("M7lc1UVf-VE", video.source!!.id)
        assertEquals("v1", (model.nextVideoState.value.video as Result.Success).data!!.id)
        assertEquals(listOf("v1"), model.relatedNewsState.value.map { it.id })
    }
}
