package youtube.player

import youtube.listener.YouTubePlayerListener

/**
 * The commands a page can give the YouTube IFrame player running in the player view's WebView.
 */
interface YouTubePlayer {
    /** Loads [videoId] and starts it at [startSeconds]. */
    fun loadVideo(videoId: String, startSeconds: Float)

    fun play()

    fun pause()

    fun addListener(listener: YouTubePlayerListener): Boolean

    fun removeListener(listener: YouTubePlayerListener): Boolean
}
