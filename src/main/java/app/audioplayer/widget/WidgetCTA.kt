/*
 * Renders a call-to-action module as a full-width image, or as a fixed placeholder when neither a
 * direct URL nor a large image URL is available. Tapping the image routes by the button's type: a
 * "url" or "page" target is logged through sendCtaEvent and then handed to onClick. For "audio"
 * buttons an AudioPlayerScreen is added, and each play or pause tap is logged before the page hash
 * is forwarded. Both tracking paths build the screen route from Screen.CTA and the caller's screen
 * name.
 */
package app.audioplayer.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsTracker
import app.analytics.EventBuilder
import app.analytics.ScreenRouteResolver
import app.buttons.imageUrlForSize
import app.config.Screen
import app.fenbevik.loadImage
import app.model.ImageSize2
import app.page.Module
import com.weldaria.maker.common.R
import theme.LocalColors

@Composable
fun cta(
    telemetry: AnalyticsTracker,
    screenName: String,
    module: Module,
    startService: () -> Unit,
    isPlaying: Boolean,
    onClickPlayPause: (String) -> Unit,
    onClick: (String, Boolean) -> Unit,
    scaffoldState: ScaffoldState
) {
    val data = module.data
    val button = module.info.button

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .padding(vertical = 16.dp)
    ) {
        // With no URL and no image, a fixed placeholder is shown and the image is not clickable.
        if (data.url.ifEmpty { imageUrlForSize(data.image, ImageSize2.LARGE) }.isEmpty()) {
            // placeholder
            Image(
                painterResource(R.drawable.placeholder), "place_holder",
                contentScale = ContentScale.Crop
            )
        } else {
            // Same fallback as the check above: data.url wins, otherwise the large-size URL
            // derived from data.image, so this value is non-empty here.
            val imgURL = data.url.ifEmpty {
                imageUrlForSize(data.image, ImageSize2.LARGE)
            }

            loadImage(
                imgURL,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalColors.current.colors.background)
                    .clickable(onClick = {
                        if (button.url.isNotEmpty() && button.type == "url") {
                            // The event is sent before onClick so it is recorded even if the
                            // callback navigates away.
                            sendCtaEvent(telemetry, screenName, button.url)
                            // The second argument is false for a "url" target and true for a
                            // "page" target; callers rely on this flag to tell the two apart.
                            onClick(button.url, false)
                        } else if (button.page.isNotEmpty() && button.type == "page") {
                            sendCtaEvent(telemetry, screenName, button.page)
                            onClick(button.page, true)
                        }
                    }),
                ContentScale.FillWidth
            )

            // Inside the Box this player is stacked over the image and centered, not laid out
            // below it.
            if (button.type == "audio") {
                AudioPlayerScreen(
                    module.preset,
                    button.url,
                    startService, fromPlayPause = isPlaying, onClickPlayPause = { pageHash, isPlaying ->
                        val type = if (isPlaying) {
                            "pause-radio"
                        } else {
                            "play-radio"
                        }

                        telemetry.trackEvent(
                            ScreenRouteResolver(Screen.CTA).resolve(screenName, ""),
                            EventBuilder(Screen.CTA, type, "n/a")
                                .build()
                        )
                        onClickPlayPause(pageHash.orEmpty())
                    }, scaffoldState = scaffoldState
                )
            }
        }
    }
}

/**
 * An empty url is logged with the label "n/a", so the event always carries a non-empty label.
 */
fun sendCtaEvent(
    telemetry: AnalyticsTracker,
    screenName: String,
    url: String,
) {
    telemetry.trackEvent(
        ScreenRouteResolver(Screen.CTA).resolve(screenName, ""),
        EventBuilder(Screen.CTA, "cta", url.ifEmpty { "n/a" })
            .build()
    )
}
