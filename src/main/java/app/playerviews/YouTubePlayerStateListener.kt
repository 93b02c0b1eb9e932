package app.playerviews

import youtube.player.PlayerError
import youtube.player.PlayerState
import youtube.player.YouTubePlayer
import youtube.listener.AbstractYouTubePlayerListener

/**
 * YouTube Player Listener
 * */
class YouTubePlayerStateListener : AbstractYouTubePlayerListener() {
    var videoId: String? = null
    var videoQuality: PlayerError? = null
    var currentTime: Float = 0f
    var ready: Boolean = false
    var playing: Boolean = false

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        this.videoId = videoId
    }

    /**
     * Only HTML_5_PLAYER is recorded. Any other PlayerError value leaves videoQuality as it was.
     */
    override fun onError(youTubePlayer: YouTubePlayer, playbackRate: PlayerError) {
        when (playbackRate) {
            PlayerError.HTML_5_PLAYER -> {
                this.videoQuality = playbackRate
            }
            else -> {
            }
        }
    }

    /**
     * Only PLAYING, PAUSED and ENDED change playing. Other PlayerState values keep the previous flag.
     */
    override fun onStateChange(youTubePlayer: YouTubePlayer, error: PlayerState) {
        when (error) {
            PlayerState.PLAYING -> playing = true
            PlayerState.PAUSED -> playing = false
            PlayerState.ENDED -> playing = false
            else -> {}
        }
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        this.currentTime = second
    }
}
