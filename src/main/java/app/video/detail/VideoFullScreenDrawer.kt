/*
 * Shows a video full screen in Compose and picks the player by the video's source provider. For
 * YouTube, a remembered player view is set up once with a listener. When the player API is ready,
 * that listener installs a custom UI whose full-screen action reports the video back, then loads
 * the video and plays it from the start. Lifecycle events drive the player, and system bars stay
 * hidden while it is shown. Any provider other than YOUTUBE or OTHER gets a JavaScript-enabled
 * WebView that loads a player URL built from the source id. A missing source or a failed setup
 * shows an error view instead.
 */
package app.video.detail

import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import app.fenbevik.LocaleUtils
import app.model.VideoItem
import app.model.VideoProvider
import app.ui.error.ErrorView
import com.weldaria.maker.common.LifecycleListener
import com.weldaria.maker.player.youtube.player.views.YouTubePlayerView
import youtube.listener.AbstractYouTubePlayerListener
import youtube.options.PlayerOptions
import youtube.ui.PlayerUiController

@Composable
fun VideoFullScreenDrawer(video: VideoItem?, onBack: () -> Unit) {
    if (video == null) return
    // The player's full-screen action serves as the way out here: the video it passes is ignored
    // and only onBack runs.
    ShowFullVideoPlayer(video = video, onFullScreenVideo = { onBack() })
}


@Composable
fun ShowFullVideoPlayer(video: VideoItem, onFullScreenVideo: (VideoItem) -> Unit) {
    val context = LocalContext.current

    // With no source there is nothing to load, so the error view is drawn and the composable
    // returns early.
    val source = video.source ?: run {
        PlayerFullError()
        return
    }

    when (source.provider) {
        VideoProvider.YOUTUBE -> {
            var youTubePlayerRef: YouTubePlayerView? = null
            // Only set on the composition that creates the player view
            var hasInitError by remember { mutableStateOf(false) }

            // The view is built only on the first composition. Later recompositions reuse it, so
            // the player is not initialised twice.
            val youTubePlayerView = remember {
                val view = YouTubePlayerView(context)
                youTubePlayerRef = view
                // Any Throwable thrown while building the listener or calling initialize sets the
                // flag to true. The error view then replaces the player.
                hasInitError = try {
                    val listener = object : AbstractYouTubePlayerListener() {
                        // Runs when the player API reports readiness. The custom UI is installed
                        // before loadVideo, which starts at 0 seconds, and play is called after
                        // it.
                        override fun onApiChange(youTubePlayer: youtube.player.YouTubePlayer) {
                            val customUi = PlayerUiController(
                                view,
                                youTubePlayer,
                                VideoFullScreenAction(onFullScreenVideo, video)
                            )
                            view.setCustomPlayerUi(customUi.rootView)
                            youTubePlayer.loadVideo(source.id, 0f)
                            youTubePlayer.play()
                        }
                    }

                    // Adds an integer option under the "controls" key, then wraps the builder's
                    // options for initialize.
                    val optionsCtx = PlayerOptions.Builder()
                    optionsCtx.addInt(0, "controls")
                    view.initialize(listener, PlayerOptions(optionsCtx.options))
                    false
                } catch (e: Throwable) {
                    true
                }
                view
            }

            // The calls are null-safe, so an event that arrives while the reference is null does
            // nothing.
            LifecycleListener { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> youTubePlayerRef?.onResume()
                    Lifecycle.Event.ON_STOP -> youTubePlayerRef?.onStop()
                    Lifecycle.Event.ON_DESTROY -> youTubePlayerRef?.release()
                    else -> Unit
                }
            }

            // Checked after the lifecycle hookup, so a failed player still has its events routed
            // before the error view is shown.
            if (hasInitError) {
                PlayerFullError()
                return
            }

            // Without a reachable activity window, the composable returns without drawing the
            // player.
            val window = context.findComponentActivity()?.window ?: return
            // Keyed on the window so that the bars are hidden again if the window changes. A swipe
            // shows them only briefly, and they come back when this leaves the composition.
            DisposableEffect(window) {
                val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
                onDispose {
                    windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
                }
            }

            // A black 16:9 box is centred in the full-size area, which letterboxes the player.
            Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
                AndroidView(
                    factory = { youTubePlayerView },
                    modifier = Modifier.align(Alignment.Center).clipToBounds().aspectRatio(16 / 9f)
                )
            }
        }
        // OTHER has no player, so nothing is drawn.
        VideoProvider.OTHER -> Unit
        else -> {
            // The factory sets this reference and update refreshes it, so the destroy handler
            // below can reach the view.
            var webView: WebView? = null
            Box(modifier = Modifier.fillMaxSize().clipToBounds().aspectRatio(16 / 9f)) {
                AndroidView(factory = { ctx ->
                    val webv = WebView(ctx)
                    webv.layoutParams = ViewGroup.LayoutParams(-1, -1)
                    webv.alpha = 0.99f
                    webv.settings.javaScriptEnabled = true
                    webv.settings.domStorageEnabled = true
                    val appPackageName = LocaleUtils.getAppPackageName(ctx)
                    if (appPackageName.isNotEmpty()) {
                        // The user agent is replaced only when a package name is available;
                        // otherwise the WebView's default stays.
                        webv.settings.userAgentString = appPackageName
                    }
                    val content = "https://player.vimeo.com/video/" + source.id
                    if (content.isNotEmpty()) {
                        webv.loadUrl(content)
                    }
                    webView = webv
                    webv
                }, update = {
                    webView = it
                })
                // On ON_DESTROY, child views are removed before the WebView itself is destroyed.
                LifecycleListener { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_DESTROY -> {
                            webView?.removeAllViews()
                            webView?.destroy()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}

@Composable
fun PlayerFullError() {
    ErrorView()
}

/**
 * Unwraps ContextWrapper layers through baseContext until it reaches a ComponentActivity. It
 * returns null once it hits a context that is neither.
 */
fun Context.findComponentActivity(): ComponentActivity? {
    return when (this) {
        is ComponentActivity -> this
        is ContextWrapper -> baseContext.findComponentActivity()
        else -> null
    }
}
