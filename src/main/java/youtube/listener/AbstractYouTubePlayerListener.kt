package youtube.listener

import youtube.player.PlaybackQuality
import youtube.player.PlaybackRate
import youtube.player.PlayerError
import youtube.player.PlayerState
import youtube.player.YouTubePlayer

/**
 * Gives no-op defaults so subclasses override only the callbacks they need.
 */
abstract class AbstractYouTubePlayerListener : YouTubePlayerListener {

    /**
     * Ready, quality, state, current-second and duration callbacks are final no-ops, so any
     * subclass always ignores these events.
     */
    final override fun onReady(youTubePlayer: YouTubePlayer) {}
    final override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality) {}
    final override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {}
    /**
     * The remaining callbacks stay open for subclasses to override.
     */
    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate) {}
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {}
    override fun onApiChange(youTubePlayer: YouTubePlayer) {}
    final override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}
    final override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}
    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {}
    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}

}
