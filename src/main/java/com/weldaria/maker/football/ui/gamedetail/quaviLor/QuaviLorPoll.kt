/*
 * Shows a poll widget for one match while the screen is started, or a login prompt in its place.
 * Two once-a-second loops share a stop flag. The first asks the view model to reload data for the
 * match. The second reads the view model's result and asks the engagement SDK for details of the
 * first widget, keeping any returned resource in local state. Once a resource exists and the
 * session config allows it, a signed-in user sees a title and a themed widget view, and the SDK
 * gets and stores its tokens through the view model.
 */
package com.weldaria.maker.football.ui.gamedetail.quaviLor

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.weldaria.maker.common.LifecycleListener
import com.weldaria.maker.common.R
import com.weldaria.maker.football.R as FootballR
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.fetchWidgetDetails
import com.melmetix.engagementsdk.publicapis.ErrorDelegate
import com.melmetix.common.AccessTokenDelegate
import com.melmetix.engagementsdk.widget.model.Resource
import app.repositories.ErrorResult
import app.result.Result.Failure
import app.result.Result.Success
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import theme.defaultContentColor as defaultTextColor
import app.quavilor.token.QuaviLorLoginRequired
import kotlinx.coroutines.delay
import theme.getColors
import theme.getSpacings
import theme.getTypography
import util.toHex
import java.io.IOException
import java.io.InputStreamReader
import kotlin.time.Duration.Companion.seconds

@Composable
fun QuaviLorPoll(model: QuaviLorViewModel = hiltViewModel(), matchId: String, onLoginRegisterClick: () -> Unit, ) {
    // Shared stop flag for both polling loops. ON_STOP sets it to false and ON_START sets it
    // back to true, so polling pauses while stopped and resumes on return.
    val visible = remember { mutableStateOf(true) }
    // Keyed on the stop flag, so this relaunches when polling resumes and is not restarted by
    // other recompositions.
    LaunchedEffect(key1 = visible.value) {
        while (visible.value) {
            // Results of this reload reach the composable only through model.state, which is a key
            // of the second loop below.
            model.getQuaviLor(matchId)
            delay(1.seconds)
        }
    }
    // remember(visible) keeps one listener lambda for the life of the state holder, so
    // recomposition does not hand the listener a new one.
    LifecycleListener(onNewEvent = remember(visible) {
        { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                visible.value = false
            } else if (event == Lifecycle.Event.ON_START) {
                visible.value = true
            }
        }
    })
    val context = LocalContext.current
    var widgetResource by remember {
        mutableStateOf<Resource?>(null)
    }
    // The SDK is built again on every recomposition. When the SDK asks for a token, the delegate
    // triggers model.melmeTixTokenFetch() and returns whatever model.token holds at that moment. A
    // token handed back by the SDK is stored through the view model, with null stored as an empty
    // string.
    val sdk = EngagementSDK(model.session.config.melmeTixKey, context, errorDelegate = object : ErrorDelegate() {
        override fun onError(error: String) {
        }
    }, accessTokenDelegate = object : AccessTokenDelegate {
        override fun getAccessToken(): String? {
            model.melmeTixTokenFetch()
            return model.token.value
        }

        override fun storeAccessToken(accessToken: String?) {
            model.storeMelmeTixToken(accessToken ?: "")
        }
    })
    // A change of token, result or stop flag restarts this loop, so a new result is fetched at
    // once instead of on the next pass.
    LaunchedEffect(key1 = model.token.value, key2 = model.state.value.result, key3 = visible.value) {
        while (visible.value) {
            // Only the first item of a Success list is used. A null or empty list falls back to an
            // empty widget id. On Failure nothing is fetched and the loop just waits another
            // second.
            when (val quaviLorResult = model.state.value.result) {
                is Success -> {
                    sdk.fetchWidgetDetails(widgetId = quaviLorResult.value?.getOrNull(0)?.widgetId ?: "", widgetKind = "text-poll", callback = { widgetResource1, _ ->
                        widgetResource1?.let {
                            // A null resource from the callback leaves the last stored widget in
                            // place.
                            widgetResource = widgetResource1
                        }
                    })
                }

                is Failure<ErrorResult> -> {

                }
            }
            delay(1.seconds)
        }
    }
    widgetResource?.let {
        // All three config checks must pass. Otherwise nothing is drawn, even though a resource
        // exists.
        if (model.session.config.moreScreenConfig.showLogin &&
            (model.session.config.useDsp || model.session.config.loginType == "sportsalliance") &&
            model.session.config.useQuaviLor
        ) {
            // Null auth or an empty token counts as signed out and falls through to the login
            // prompt.
            if (model.session.auth?.authToken?.isNotEmpty() == true) {
                Text(
                    text = stringResource(R.string.man_of_the_match), modifier = Modifier.padding(16.dp), color = defaultTextColor(), style = getTypography().title
                )
                val themeResponse = context.resources.openRawResource(FootballR.raw.melmetix_theme)
                var jObject = JsonObject()
                // On IOException the initial JsonObject() value is kept and the overrides below still
                // run.
                try {
                    InputStreamReader(themeResponse).use { jsonStream ->
                        val jElement = JsonParser.parseReader(JsonReader(jsonStream))
                        jObject = jElement.asJsonObject
                    }
                } catch (ee: IOException) {
                }
                // theme override
                // poll widget
                // selected option background
                jObject.get("widgets").asJsonObject.get("poll").asJsonObject.get("selectedOptionBar").asJsonObject.get("background").asJsonObject.addProperty("color", toHex(getColors().primary.toArgb()).substring(2, 8))
                // unselected option background
                jObject.get("widgets").asJsonObject.get("poll").asJsonObject.get("unselectedOptionBar").asJsonObject.get("background").asJsonObject.addProperty("color", toHex(getColors().dimension.dividerColor.toArgb()).substring(2, 8))
                // Every path written here must exist in the raw theme, because get returns null
                // for a missing key and the next asJsonObject call then fails. Each colour is
                // taken as characters 2 to 7 of the toHex string, so an eight-character result
                // such as "FF1E88E5" becomes "1E88E5".
                jObject.get("widgets").asJsonObject.get("poll").asJsonObject.get("selectedOption").asJsonObject.get("background").asJsonObject
                    .addProperty("color", toHex(getColors().surface.background().toArgb()).substring(2, 8))
                jObject.get("widgets").asJsonObject.get("poll").asJsonObject.get("unselectedOption").asJsonObject.get("background").asJsonObject
                    .addProperty("color", toHex(getColors().surface.background().toArgb()).substring(2, 8))
                jObject.get("widgets").asJsonObject.get("poll").asJsonObject.get("selectedOptionDescription").asJsonObject.addProperty("fontColor", toHex(getColors().text.primary.toArgb()).substring(2, 8))
                jObject.get("widgets").asJsonObject.get("poll").asJsonObject.get("unselectedOptionDescription").asJsonObject.addProperty("fontColor", toHex(getColors().text.secondary.toArgb()).substring(2, 8))
                jObject.get("widgets").asJsonObject.get("poll").asJsonObject.get("title").asJsonObject.addProperty("fontColor", toHex(getColors().content.title.toArgb()).substring(2, 8))
                val theJSON = jObject
                // The factory builds the view once, but update runs on first layout and again on
                // later recompositions. Each run reapplies the theme, attaches a new listener and
                // displays the stored widget again.
                AndroidView(modifier = Modifier
                    .fillMaxSize()
                    .padding(getSpacings().medium, getSpacings().medium, getSpacings().medium, 0.dp), factory = WidgetViewFactory, update = {
                    it.enableDefaultWidgetTransition = false
                    it.allowWidgetSwipeToDismiss = false
                    it.showTimer = false
                    it.applyTheme(theJSON)
                    val listener = QuaviLorWidgetListener(it)
                    it.widgetLifeCycleEventsListener = listener
                    it.displayWidget(sdk, widgetResource!!, true)
                })
            } else {
                // Shown in place of the widget whenever the session has no auth token.
                QuaviLorLoginRequired(onLoginRegisterClick)
            }
        }
    }
}
