/*
 * Plays YouTube videos in a WebView through a generated HTML page that hosts the IFrame API
 * player. Commands become JavaScript strings that are posted to the view's thread. Page events
 * come back through YouTubePlayerBridge, which reads the listener set afresh on each event.
 * initialize must come first, since it enables JavaScript, installs the bridge and loads the page.
 */
package youtube.player

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import youtube.listener.YouTubePlayerListener
import youtube.options.PlayerOptions
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The YouTube IFrame player in a WebView: commands become JavaScript calls on the page, and the
 * page's events come back through [YouTubePlayerBridge].
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class WebViewYouTubePlayer(context: Context) : WebView(context), YouTubePlayer {

    /**
     * A set, so adding the same listener twice keeps one copy and the second add returns false.
     * Copy-on-write iteration lets listeners change the set while events are being delivered.
     */
    private val listeners = CopyOnWriteArraySet<YouTubePlayerListener>()

    fun initialize(listener: YouTubePlayerListener, options: PlayerOptions) {
        listeners.add(listener)
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        // Added before the page loads, since injected objects only appear in JavaScript on the
        // next load. The lambda returns the live set, so listeners added later still get events.
        addJavascriptInterface(YouTubePlayerBridge(this) { listeners }, "YouTubePlayerBridge")
        loadDataWithBaseURL("https://www.youtube.com", playerPage(options), "text/html", "utf-8", null)
    }

    /**
     * Single quotes are stripped so the id stays inside the quoted argument, e.g. ab'c is sent as
     * abc.
     */
    override fun loadVideo(videoId: String, startSeconds: Float) =
        run("loadVideo('${videoId.replace("'", "")}', $startSeconds)")

    override fun play() = run("player.playVideo()")

    override fun pause() = run("player.pauseVideo()")

    override fun addListener(listener: YouTubePlayerListener): Boolean = listeners.add(listener)

    override fun removeListener(listener: YouTubePlayerListener): Boolean = listeners.remove(listener)

    fun release() {
        listeners.clear()
        removeJavascriptInterface("YouTubePlayerBridge")
        destroy()
    }

    private fun run(script: String) {
        post { evaluateJavascript(script, null) }
    }

    /**
     * Each state change is forwarded and clears any running timer. Only PLAYING sends the duration
     * and video id and starts a 100 ms timer for current time and loaded fraction, so polling
     * stops on any other state.
     */
    private fun playerPage(options: PlayerOptions) = """
        <!DOCTYPE html><html><head><meta name="viewport" content="width=device-width, initial-scale=1">
        <style>html,body{margin:0;height:100%;background:#000;overflow:hidden}#player{width:100%;height:100%}</style>
        </head><body><div id="player"></div>
        <script src="https://www.youtube.com/iframe_api"></script>
        <script>
          var player, timer;
          var bridge = window.YouTubePlayerBridge;
          function onYouTubeIframeAPIReady() {
            player = new YT.Player('player', {
              width: '100%', height: '100%', playerVars: $options,
              events: {
                onReady: function() { bridge.sendReady(); },
                onStateChange: function(e) { onState(e.data); },
                onPlaybackQualityChange: function(e) { bridge.sendPlaybackQualityChange(String(e.data)); },
                onPlaybackRateChange: function(e) { bridge.sendPlaybackRateChange(String(e.data)); },
                onError: function(e) { bridge.sendError(String(e.data)); },
                onApiChange: function() { bridge.sendApiChange(); }
              }
            });
          }
          function onState(state) {
            bridge.sendStateChange(String(state));
            clearInterval(timer);
            if (state == YT.PlayerState.PLAYING) {
              bridge.sendVideoDuration(String(player.getDuration()));
              bridge.sendVideoId(player.getVideoData().video_id);
              timer = setInterval(function() {
                bridge.sendVideoCurrentTime(String(player.getCurrentTime()));
                bridge.sendVideoLoadedFraction(String(player.getVideoLoadedFraction()));
              }, 100);
            }
          }
          function loadVideo(id, start) { player.loadVideoById(id, start); }
        </script></body></html>
    """.trimIndent()
}
