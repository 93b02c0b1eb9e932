package com.weldaria.maker.player.youtube.player.views

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.playerviews.ConnectivityReceiver
import app.playerviews.YouTubePlayerStateListener
import youtube.player.PlayerError
import youtube.listener.YouTubePlayerListener
import youtube.options.PlayerOptions
import youtube.player.WebViewYouTubePlayer

/**
 * Hosts the IFrame player and, above it, the page's own player controls.
 */
class YouTubePlayerView(context: Context) : FrameLayout(context) {

    private val player = WebViewYouTubePlayer(context)
    private var customUi: View? = null

    /** What the player was showing, so a video the HTML5 player lost with the network comes back where it was. */
    private val playback = YouTubePlayerStateListener()

    private val network = ConnectivityReceiver().apply {
        onConnected = {
            playback.videoId?.takeIf { playback.videoQuality == PlayerError.HTML_5_PLAYER }?.let {
                playback.videoQuality = null
                player.loadVideo(it, playback.currentTime)
            }
        }
    }

    init {
        addView(player, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        player.addListener(playback)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        @Suppress("DEPRECATION")
        ContextCompat.registerReceiver(context, network, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDetachedFromWindow() {
        context.unregisterReceiver(network)
        super.onDetachedFromWindow()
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
