/*
 * Checks that AudioPlayerViewModel follows the handler's player state and keeps slider progress.
 * The handler wraps a real ExoPlayer. The test sets its state flow directly and then pumps the
 * main looper so that the view model's collector runs before each assertion.
 */
package com.weldaria.maker.common.components.audioplayer

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AudioPlayerViewModelTest {
    @Test
    fun playerStatesReachTheScreenState() {
        val handler = AudioPlayerServiceHandler(ExoPlayer.Builder(ApplicationProvider.getApplicationContext()).build())
        val model = AudioPlayerViewModel(handler, SavedStateHandle())
        // Lets the view model start collecting the handler's state before any state is set.
        shadowOf(Looper.getMainLooper()).idle()

        // A Ready state carrying 120000 becomes the Ready command, and that value becomes the
        // duration.
        handler.state.value = PlayerState.Ready(120_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlayerCommand.Ready, model.uiStateFlow.value)
        assertEquals(120_000L, model.duration)

        // An Error state carries the failing URL, which the view model exposes as errorOnPlaying.
        handler.state.value = PlayerState.Error("http://radio/a.mp3")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlayerCommand.Error, model.uiStateFlow.value)
        assertEquals("http://radio/a.mp3", model.errorOnPlaying)
    }

    @Test
    fun draggingTheSliderKeepsTheRequestedProgress() {
        val model = AudioPlayerViewModel(AudioPlayerServiceHandler(ExoPlayer.Builder(ApplicationProvider.getApplicationContext()).build()), SavedStateHandle())
        // A progress update of 0.25 is expected to be stored exactly, so the delta is 0.
        runBlocking { onUIEventCoroutine(UiEvent.UpdateProgress(0.25f), model) }
        assertEquals(0.25f, model.progress, 0f)
    }
}
