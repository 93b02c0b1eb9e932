/*
 * Renders a video detail screen in Jetpack Compose. VideoDetailDrawer reads the view model's
 * detail state and shows a full-screen spinner, an error view with a retry button, or a top bar
 * followed by ShowVideo for the loaded item. ShowVideo lays out the title, category, subtitle and
 * HTML body, and embeds ShowVideoPlayer. It then starts loading the next video, lists next and
 * related videos, and lays a login warning over exclusive content when there is no auth token.
 * ShowVideoPlayer chooses the player by source provider: a YouTube player view with a custom UI,
 * nothing for OTHER, or a Vimeo embed page in a WebView, each tied to lifecycle events through
 * LifecycleListener.
 */
package com.weldaria.maker.common.video.ui.detailvideo

import android.content.Intent
import android.content.res.Configuration
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import app.config.Screen
import app.components2.ProgressBarFullScreen
import app.components2.WebViewText
import app.fenbevik.DisplayExclusiveContentWarning
import app.fenbevik.LocaleUtils
import app.model.VideoItem
import app.model.VideoProvider
import app.slot.ComposableSlot
import app.ui.error.ErrorView
import app.ui.topbar.BackTopBar
import app.video.detail.NextVideo
import app.video.detail.RelatedVideos
import app.videolist.CardKeyGroup
import com.weldaria.maker.common.LifecycleListener
import com.weldaria.maker.common.R
import com.weldaria.maker.player.youtube.player.views.YouTubePlayerView
import app.result.Result
import theme.Theme
import theme.spacings
import theme.typography
import kotlinx.coroutines.launch
import ui.theme.colors.MakerDetailVideosColor
import ui.theme.colors.VideosColor
import youtube.ui.PlayerUiController
import youtube.player.YouTubePlayer
import youtube.listener.AbstractYouTubePlayerListener
import youtube.options.PlayerOptions
import java.util.Locale

/**
 * Shown in place of the player when the video has no source or when YouTube player initialization
 * throws.
 */
@Composable
fun PlayerError() {
    ErrorView()
}

@Composable
fun ShowVideo(
    video: VideoItem,
    viewModel: VideoDetailViewModel,
    videoVariant: CardKeyGroup,
    onVideoClick: (item: VideoItem) -> Unit,
    onLoginClick: () -> Unit
) {
    // The Box stacks its children, so the exclusive-content warning composed after the column is
    // drawn on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // The whole detail page, including the player and the next and related lists, scrolls as
        // one column.
        Column(
            modifier = Modifier
                .padding(horizontal = spacings.medium)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = video.title,
                color = VideosColor.videosDetailColors.headerTitleColor!!,
                style = typography.titleStyle,
            )

            Row(
                modifier = Modifier
                    .padding(vertical = spacings.medium),
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = video.category.name,
                    color = VideosColor.videosDetailColors.headerCategoryColor!!,
                    style = typography.category,
                )

                // The Spacer has only start padding, which gives a small horizontal gap between
                // the category and the subtitle.
                Spacer(
                    modifier = Modifier
                        .padding(start = spacings.small),
                )

                Text(
                    text = video.subtitle,
                    color = VideosColor.videosDetailColors.headerDescriptionColor!!,
                    style = typography.body,
                )
            }

            // The body is HTML, so it goes through WebViewText rather than a plain Text.
            WebViewText(
                html = video.body,
                style = typography.bodyStyle,
            )
            ShowVideoPlayer(
                video = video,
                viewModel = viewModel,
            )

            // Keyed on Unit, this effect runs once when ShowVideo enters composition and is not
            // restarted by later recompositions.
            LaunchedEffect(Unit) {
                viewModel.viewModelScope.launch {
                    loadNextVideo(
                        video = video,
                        viewModel = viewModel,
                    )
                }
            }

            // Reading nextVideoState.value during composition means this part recomposes when
            // loadNextVideo stores a result.
            NextVideo(
                nextVideoState = viewModel.nextVideoState.value.video,
                videosVariant = videoVariant,
                onClick = onVideoClick,
            )
            // RelatedVideos is given the view model and the current video rather than a ready
            // list.
            RelatedVideos(
                viewModel = viewModel,
                video = video,
                videoVariant = videoVariant,
                onVideoClick = onVideoClick,
            )
        }
        // Both checks must pass: the video is exclusive, and the auth token is null or empty. The
        // content underneath is still composed and only covered by the warning.
        if (video.isExclusive) {
            if (viewModel.session.auth?.authToken.isNullOrEmpty()) {
                DisplayExclusiveContentWarning(
                    config = viewModel.session.config,
                    onLoginClick = onLoginClick,
                )
            }
        }
    }
}

/**
 * Nothing is rendered for VideoProvider.OTHER, and PlayerError is shown when the source is null.
 */
@Composable
fun ShowVideoPlayer(video: VideoItem, viewModel: VideoDetailViewModel) {
    val context = LocalContext.current
    var youTubePlayerView: YouTubePlayerView? = null
    var webView: WebView? = null
    // The elvis fallback runs only when source is null. Every provider branch that renders
    // finishes with a non-null Unit, so it never triggers PlayerError.
    video.source?.let { module ->
        when (module.provider) {
            // The YouTube branch keeps a single native player view and reports initialization
            // failure through playerError.
            VideoProvider.YOUTUBE -> {
                // This is remembered across recompositions. Only the catch below sets it, and only
                // while the remember block runs, and it is read further down.
                var playerError by remember { mutableStateOf(false) }
                // Remembering the view keeps the same YouTubePlayerView, and its loaded video,
                // across recompositions instead of building a new player each time.
                val youtubePlayer: YouTubePlayerView = remember {
                    YouTubePlayerView(context).also { player ->
                        youTubePlayerView = player
                        // The try covers only initialize, so a throw from it leaves a constructed
                        // view that is never displayed.
                        try {
                            player.initialize(
                                youTubePlayerListener = object : AbstractYouTubePlayerListener() {
                                    // The custom UI and the video are set up only after the player
                                    // reports it is ready; calling them earlier would act on an
                                    // unready player.
                                    override fun onReady(youTubePlayer: YouTubePlayer) {
                                        // The fullscreen action starts FullScreenActivity with the
                                        // whole VideoItem under the "video_extra" key. putExtra
                                        // therefore requires VideoItem to be a type Intent can
                                        // carry, such as Parcelable or Serializable.
                                        val openFullscreen = {
                                            val intent = Intent(
                                                /* packageContext = */ context,
                                                /* cls = */ FullScreenActivity::class.java,
                                            )
                                            intent.putExtra("video_extra", video)

                                            context.startActivity(intent)
                                        }
                                        // The controller receives both the view and the ready
                                        // player, and its fullscreen button is wired to
                                        // openFullscreen.
                                        val ui = PlayerUiController(
                                            youtubePlayerView = player,
                                            youtubePlayer = youTubePlayer,
                                            onFullscreenButtonClicked = openFullscreen,
                                        )
                                        // The controller's rootView becomes the player's UI in
                                        // place of the default one.
                                        player.setCustomPlayerUi(
                                            playerUi = ui.rootView,
                                        )

                                        // The second argument is the start time in seconds, so
                                        // playback begins at the start of the video.
                                        youTubePlayer.loadVideo(module.id, 0f)
                                    }
                                },
                                ngaOptions = PlayerOptions.Builder().run {
                                    // Adds an int option of 0 named "controls", then builds
                                    // PlayerOptions from the options the builder has collected.
                                    addInt(0, "controls")
                                    PlayerOptions(options)
                                },
                            )

                        } catch (exception: Throwable) {
                            // Because this runs inside the remember block, the flag can only be
                            // set during the first composition of this branch.
                            playerError = true
                        }
                    }
                }
                // Forwards resume, stop and destroy to the player view, with destroy releasing it.
                // Other events are ignored, and nothing happens while youTubePlayerView is null.
                LifecycleListener { _, event ->
                    youTubePlayerView?.let {
                        when (event) {
                            Lifecycle.Event.ON_RESUME -> it.onResume()
                            Lifecycle.Event.ON_STOP -> it.onStop()
                            Lifecycle.Event.ON_DESTROY -> it.release()
                            else -> {}
                        }
                    }
                }
                // The flag is set during the remember call earlier in this same composition, so a
                // failed initialize is seen here straight away.
                if (playerError) {
                    PlayerError()
                } else {
                    // The factory returns the remembered player rather than creating a view, so
                    // the locale change runs whenever the factory runs while the player instance
                    // stays the same.
                    AndroidView(
                        factory = { context ->
                            // Apply the app language to the resources before showing the player
                            val resources = context.resources
                            val newLocale = Locale.forLanguageTag(viewModel.language.locale)
                            val newConfig = Configuration(resources.configuration)
                            context.createConfigurationContext(resources.configuration)
                            Locale.setDefault(newLocale)
                            newConfig.setLocale(newLocale)
                            context.resources.updateConfiguration(
                                newConfig,
                                resources.displayMetrics,
                            )

                            youtubePlayer
                        },
                    )
                }
            }

            // Returning here leaves ShowVideoPlayer altogether, so an OTHER source renders nothing
            // and never reaches the PlayerError fallback.
            VideoProvider.OTHER -> {
                return
            }

            else -> {
                // Every provider except YOUTUBE and OTHER lands here and gets a 16:9 box with 16dp
                // of vertical padding.
                Box(
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .fillMaxSize()
                        .aspectRatio(ratio = 16 / 9f),
                ) {
                    AndroidView(
                        factory = { ctx ->
                            val view = WebView(ctx).apply {
                                // MATCH_PARENT on both axes makes the WebView fill the 16:9 box.
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                )
                                alpha = 0.99f
                                // JavaScript and DOM storage are switched on for the embedded
                                // player page that loads below.
                                settings.javaScriptEnabled = true
                                settings.domStorageEnabled = true
                                settings.allowContentAccess = true
                                // The user agent is replaced with the string from
                                // LocaleUtils.getAppPackageName only when that string is
                                // non-empty; otherwise the WebView keeps its default.
                                val userAgent = LocaleUtils.getAppPackageName(ctx)
                                if (userAgent.isNotEmpty()) {
                                    settings.userAgentString = userAgent
                                }
                                // The URL is always the Vimeo player address plus module.id,
                                // whichever non-YouTube provider the source names.
                                val url = "https://player.vimeo.com/video/${
                                    module.id
                                }"
                                if (url.isNotEmpty()) loadUrl(url)
                            }
                            webView = view
                            view
                        },
                        update = {
                            webView = it
                        },
                    )

                    // On ON_DESTROY the WebView's child views are removed before it is destroyed;
                    // webView is assigned in both factory and update so this callback has a
                    // reference.
                    LifecycleListener { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            webView?.removeAllViews()
                            webView?.destroy()
                        }
                    }
                }
            }
        }
    } ?: PlayerError()
}

/**
 * Needs a VideoDetailViewModel whose videoDetailState holds a loading flag and a Result of
 * VideoItem.
 */
@Composable
fun VideoDetailDrawer(
    telemetry: AnalyticsTracker,
    viewModel: VideoDetailViewModel,
    videoVariant: CardKeyGroup,
    onBack: () -> Unit,
    onLoginClick: () -> Unit,
    onVideoClick: (item: VideoItem) -> Unit,
) {
    // Reading .value here subscribes this composable, so it recomposes when the detail state
    // changes.
    val showVideo = viewModel.videoDetailState.value
    val result = showVideo.video
    val loading = showVideo.loading
    val context = LocalContext.current
    // The loading flag is checked first, so a stale result is not shown while a load is in
    // progress.
    if (loading) {
        ProgressBarFullScreen()
    } else when (result) {
        is Result.Failure -> {
            ErrorView(
                error = result.error,
                onButtonClick = {
                    viewModel.viewModelScope.launch {
                        // The retry runs in viewModelScope, so the reload is not cancelled if this
                        // composable leaves composition.
                        LoadVideoDetailCoroutine(viewModel)
                    }
                },
            )
        }

        is Result.Success -> {
            // A success with null data renders nothing at all.
            result.data?.let { item ->
                LaunchedEffect(Unit) {
                    // The route is resolved from VIDEOS_SLUG with the item's slug and an empty
                    // second extra. Because the effect is keyed on Unit, the event is tracked once
                    // each time this screen enters composition.
                    val routing = ScreenRouteResolver(Screen.VIDEOS_SLUG).resolve(
                        extra1 = item.slug,
                        extra2 = "",
                    )
                    telemetry.trackEvent(routing, null)
                }

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Theme.colorsOverrides is applied around both the top bar and the video
                    // content.
                    MakerDetailVideosColor(
                        themeOverrides = Theme.colorsOverrides,
                        content = {
                            BackTopBar(
                                items = if (item.shareUrl.isNotEmpty()) {
                                    // The share icon appears only when shareUrl is non-empty.
                                    // OpenVideoLinkAction's result is invoked straight away with
                                    // the trailing parentheses.
                                    listOf(
                                        ComposableSlot.ResourceIconSlot(
                                            R.drawable.ic_share_2,
                                            onClick = {
                                                OpenVideoLinkAction(
                                                    context = context,
                                                    video = item,
                                                )()
                                            },
                                        ),
                                    )
                                } else {
                                    // Without a share URL the top bar shows no action icons, only
                                    // the back action.
                                    emptyList()
                                },
                                onBack = onBack,
                            )
                            ShowVideo(
                                video = item,
                                viewModel = viewModel,
                                videoVariant = videoVariant,
                                onVideoClick = onVideoClick,
                                onLoginClick = onLoginClick,
                            )
                        },
                    )
                }
            }
        }
    }
}
