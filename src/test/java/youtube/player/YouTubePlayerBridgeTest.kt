/*
 * Checks that YouTubePlayerBridge turns the string events of a page player into listener calls on
 * the main looper. The listeners come from a lambda passed to the bridge. The player is a stub
 * whose methods do nothing, so only the bridge's dispatch is tested. Delivery is posted, so every
 * assertion follows an idle of the main looper.
 */
package youtube.player

import android.os.Looper
import app.playerviews.YouTubePlayerStateListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import youtube.listener.AbstractYouTubePlayerListener
import youtube.listener.YouTubePlayerListener

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class YouTubePlayerBridgeTest {
    /**
     * Stub player: no method does anything, and adding or removing a listener always answers true.
     */
    private val player = object : YouTubePlayer {
        override fun loadVideo(videoId: String, startSeconds: Float) {}
        override fun play() {}
        override fun pause() {}
        override fun addListener(listener: YouTubePlayerListener) = true
        override fun removeListener(listener: YouTubePlayerListener) = true
    }

    @Test
    fun playerEventsReachTheStateListenerOnTheMainThread() {
        val state = YouTubePlayerStateListener()
        // The lambda gives the listeners; here only the state listener.
        val bridge = YouTubePlayerBridge(player) { listOf(state) }

        // State and time arrive as strings; after idling, "1" leaves playing true and "12.5" sets
        // the time to 12.5f.
        bridge.sendStateChange("1")
        bridge.sendVideoCurrentTime("12.5")
        bridge.sendError("150")
        // After both errors, the field holds HTML_5_PLAYER.
        bridge.sendError("5")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(state.playing)
        assertEquals(12.5f, state.currentTime)
        assertEquals(PlayerError.HTML_5_PLAYER, state.videoQuality)

        // State "3" leaves playing true; state "2" below sets it to false.
        bridge.sendStateChange("3")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(state.playing)
        bridge.sendStateChange("2")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(state.playing)
    }

    @Test
    fun readyIsReportedAsAnApiChangeSoThePageLoadsItsVideo() {
        var changes = 0
        val bridge = YouTubePlayerBridge(player) {
            listOf(object : AbstractYouTubePlayerListener() {
                override fun onApiChange(youTubePlayer: YouTubePlayer) { changes++ }
            })
        }
        // sendReady reaches the listener as one onApiChange call, counted once.
        bridge.sendReady()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, changes)
    }
}
