package app.playerviews

import lg.c_2
import lg.d
import lg.f_2
import youtube.listener.a_2

/**
 * YouTube Player Listener
 * */
class YouTubePlayerStateListener : a_2() {
    var videoId: String? = null
    var videoQuality: c_2? = null
    var currentTime: Float = 0f
    var ready: Boolean = false
    var playing: Boolean = false

    override fun e(youTubePlayer: f_2, videoId: String) {
        this.videoId = videoId
    }

    /**
     * Only HTML_5_PLAYER is recorded. Any other c_2 value leaves videoQuality as it was.
     */
    override fun f(youTubePlayer: f_2, playbackRate: c_2) {
        when (playbackRate) {
            c_2.HTML_5_PLAYER -> {
                this.videoQuality = playbackRate
            }
            else -> {
            }
        }
    }

    /**
     * Only PLAYING, PAUSED and ENDED change playing. Other d values keep the previous flag.
     */
    override fun i(youTubePlayer: f_2, error: d) {
        when (error) {
            d.PLAYING -> playing = true
            d.PAUSED -> playing = false
            d.ENDED -> playing = false
            else -> {}
        }
    }

    override fun j(youTubePlayer: f_2, second: Float) {
        this.currentTime = second
    }
}
