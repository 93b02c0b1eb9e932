/*
 * Lays a transparent overlay over a YouTube player view, with a play/pause button in the centre
 * and a full-screen button at the bottom end. A listener added at construction keeps the
 * play/pause icon and its click action in step with the player's reported state. rootView is built
 * here but not attached to any parent.
 */
package youtube.ui

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import com.weldaria.maker.player.R
import com.weldaria.maker.player.youtube.player.views.YouTubePlayerView
import youtube.listener.AbstractYouTubePlayerListener
import youtube.player.PlayerState
import youtube.player.YouTubePlayer

/**
 * The controls drawn over the player (which runs without its own): play/pause in the centre and
 * full screen at the bottom right.
 */
class PlayerUiController(
    youtubePlayerView: YouTubePlayerView,
    private val youtubePlayer: YouTubePlayer,
    onFullscreenButtonClicked: () -> Unit,
) {
    /**
     * Holds the last state the player reported, not the last click. A tap only sends a command,
     * and the icon changes when the state event arrives.
     */
    private var playing = false

    private val playPause = ImageButton(youtubePlayerView.context).apply {
        // Colour 0 is fully transparent, so only the icon is drawn over the video.
        setBackgroundColor(0)
        setImageResource(android.R.drawable.ic_media_play)
        setOnClickListener { if (playing) youtubePlayer.pause() else youtubePlayer.play() }
    }

    private val fullscreen = ImageButton(youtubePlayerView.context).apply {
        setBackgroundColor(0)
        setImageResource(android.R.drawable.ic_menu_crop)
        contentDescription = context.getString(R.string.full_screen)
        setOnClickListener { onFullscreenButtonClicked() }
    }

    val rootView: View = FrameLayout(youtubePlayerView.context).apply {
        addView(playPause, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER))
        addView(fullscreen, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.BOTTOM or Gravity.END))
    }

    init {
        youtubePlayer.addListener(object : AbstractYouTubePlayerListener() {
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
                // Buffering counts as playing, so while the video loads the button shows pause and
                // a tap pauses.
                playing = state == PlayerState.PLAYING || state == PlayerState.BUFFERING
                playPause.setImageResource(
                    if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
                )
            }
        })
    }

    private companion object {
        const val WRAP = FrameLayout.LayoutParams.WRAP_CONTENT
    }
}
