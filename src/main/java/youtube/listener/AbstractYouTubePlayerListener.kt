/*
 * Implements every YouTubePlayerListener callback with an empty body, so a subclass overrides only
 * the events it handles and ignores the rest. Being abstract, it is used through a subclass or
 * anonymous object, even one that overrides nothing.
 */
package youtube.listener

import youtube.player.PlaybackQuality
import youtube.player.PlaybackRate
import youtube.player.PlayerError
import youtube.player.PlayerState
import youtube.player.YouTubePlayer

/**
 * A method added to the interface needs a matching empty override here, or every subclass must
 * implement it.
 */
abstract class AbstractYouTubePlayerListener : YouTubePlayerListener {

    /**
     * All callbacks are no-ops and stay open for subclasses to override.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {}
    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality) {}
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {}
    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate) {}
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {}
    override fun onApiChange(youTubePlayer: YouTubePlayer) {}
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}
    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}
    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {}
    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}

}
