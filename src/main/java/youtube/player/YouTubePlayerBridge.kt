package youtube.player

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import youtube.listener.YouTubePlayerListener

/**
 * Receives the IFrame player's events from JavaScript (on the WebView's own thread) and hands
 * each one to the listeners on the main thread.
 */
class YouTubePlayerBridge(
    private val player: YouTubePlayer,
    private val listeners: () -> Collection<YouTubePlayerListener>,
) {
    private val mainThread = Handler(Looper.getMainLooper())

    private fun dispatch(event: YouTubePlayerListener.() -> Unit) {
        mainThread.post { listeners().forEach { it.event() } }
    }

    /**
     * The player's commands work from ready on, so ready is also reported as an API change: the
     * pages load their video there.
     */
    @JavascriptInterface
    fun sendReady() = dispatch { onReady(player); onApiChange(player) }

    @JavascriptInterface
    fun sendApiChange() = dispatch { onApiChange(player) }

    @JavascriptInterface
    fun sendStateChange(state: String) = dispatch { onStateChange(player, PlayerState.of(state)) }

    @JavascriptInterface
    fun sendPlaybackQualityChange(quality: String) =
        dispatch { onPlaybackQualityChange(player, PlaybackQuality.of(quality)) }

    @JavascriptInterface
    fun sendPlaybackRateChange(rate: String) = dispatch { onPlaybackRateChange(player, PlaybackRate.of(rate)) }

    @JavascriptInterface
    fun sendError(error: String) = dispatch { onError(player, PlayerError.of(error)) }

    @JavascriptInterface
    fun sendVideoCurrentTime(seconds: String) =
        seconds.toFloatOrNull()?.let { dispatch { onCurrentSecond(player, it) } }

    @JavascriptInterface
    fun sendVideoDuration(seconds: String) =
        seconds.toFloatOrNull()?.let { dispatch { onVideoDuration(player, it) } }

    @JavascriptInterface
    fun sendVideoLoadedFraction(fraction: String) =
        fraction.toFloatOrNull()?.let { dispatch { onVideoLoadedFraction(player, it) } }

    @JavascriptInterface
    fun sendVideoId(videoId: String) = dispatch { onVideoId(player, videoId) }
}
