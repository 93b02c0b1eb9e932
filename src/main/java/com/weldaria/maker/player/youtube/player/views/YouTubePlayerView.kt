package com.weldaria.maker.player.youtube.player.views

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import youtube.listener.YouTubePlayerListener
import youtube.options.PlayerOptions
import youtube.player.WebViewYouTubePlayer

/**
 * Hosts the IFrame player and, above it, the page's own player controls.
 */
class YouTubePlayerView(context: Context) : FrameLayout(context) {

    private val player = WebViewYouTubePlayer(context)
    private var customUi: View? = null

    init {
        addView(player, LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    fun initialize(youTubePlayerListener: YouTubePlayerListener, ngaOptions: PlayerOptions) =
        player.initialize(youTubePlayerListener, ngaOptions)

    /** Replaces the controls drawn over the player with [playerUi]. */
    fun setCustomPlayerUi(playerUi: View) {
        customUi?.let { removeView(it) }
        customUi = playerUi
        addView(playerUi, LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    fun onResume() = player.onResume()

    /** Playback stops while the host is stopped. */
    fun onStop() {
        player.pause()
        player.onPause()
    }

    fun release() {
        removeView(player)
        player.release()
    }
}
