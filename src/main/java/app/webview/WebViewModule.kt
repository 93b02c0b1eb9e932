/*
 * Shows a page in a WebView inside a Scaffold, with a top bar for back, forward and leaving unless
 * the link came from the navbar. The WebView is built once in the AndroidView factory. There
 * WebViewNavigationClient is attached to write the back and forward states that drive the top bar
 * buttons and the BackHandler. The address is model.url, or for login a URL fetched from the model
 * with its language and guest placeholders filled in. Leaving applies the model's language before
 * calling onBack.
 */
package app.webview

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebView

import androidx.activity.compose.BackHandler
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel

import app.ui.topbar.WebViewTopBar

import com.weldaria.maker.common.components.webview.WebViewModuleViewModel

import kotlinx.coroutines.launch

import theme.LocalColors

import app.fenbevik.LocaleUtils.getAppPackageName

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun WebViewModule(
    onBack: () -> Unit,
    model: WebViewModuleViewModel = hiltViewModel(),
    onSuccessLogin: () -> Unit,
) {
    val canGoBackState = remember { mutableStateOf(false) }
    val canGoForwardState = remember { mutableStateOf(false) }
    // webViewRef is a plain local, so each recomposition starts it at null and the AndroidView
    // update block sets it again; the top bar and BackHandler lambdas read it only when invoked.
    var webViewRef: WebView? = null
    val contextWebView = LocalContext.current
    val scope = rememberCoroutineScope()

    //<editor-fold desc="URL title">
    var title: String
    // A title of login shows no text; any other title is URL-decoded, so My%20Page becomes My
    // Page.
    if (model.title != "login") {
        val encoding = StandardCharsets.UTF_8.toString()
        title = URLDecoder.decode(model.title, encoding)
    } else {
        title = ""
    }
    //</editor-fold>

    Scaffold(
        topBar = {
            if (!model.isLinkFromNavbar) {
                WebViewTopBar(
                    onWebViewBack = { webViewRef?.goBack() },
                    onWebViewForward = { webViewRef?.goForward() },
                    onBack = {
                        model.applyLanguage(context = contextWebView)
                        onBack.invoke()
                    },
                    backEnabled = canGoBackState.value,
                    forwardEnabled = canGoForwardState.value,
                    text = title
                )
            }
        },
        backgroundColor = LocalColors.current.background
    ) {
        AndroidView(factory = {
            WebView(it).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                // The client's onBack is onSuccessLogin, so the login redirect leaves through that
                // callback rather than onBack.
                webViewClient = WebViewNavigationClient(
                    canGoBackState = canGoBackState,
                    model = model,
                    context = it,
                    onBack = onSuccessLogin,
                    canGoForwardState = canGoForwardState
                )

                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true

                // Whatever getAppPackageName returns replaces the whole user agent; an empty
                // result keeps the WebView default.
                val userAgent = getAppPackageName(it)
                if (userAgent.isNotEmpty())
                    settings.userAgentString = userAgent

                // The coroutine runs in the composition's scope, so the URL is loaded after the
                // factory returns and the view is already set up.
                scope.launch {
                    val url = if (model.url == "login") {
                        // The login URL is fetched in a coroutine, so creating the view does not
                        // wait for it.
                        val loginUrl = model.fetchLoginUrl()

                        // With language id 3 and guest abc, ?l=%lang%&g=%guestid% becomes
                        // ?l=3&g=abc; with no local guest the URL becomes null and nothing loads.
                        if (!loginUrl.isNullOrEmpty()) {
                            val guestId = model.getLocalGuestUseCase()?.uuid
                            loginUrl
                                .replace("%lang%", model.language.id.toString())
                                .let {
                                    if (guestId != null) {
                                        it.replace("%guestid%", guestId)
                                    } else {
                                        null
                                    }
                                }
                        } else {
                            null
                        }
                    } else {
                        model.url
                    }

                    if (!url.isNullOrEmpty())
                        loadUrl(url)
                }

                webViewRef = this
            }
        }, update = {
            webViewRef = it
        })

        // The handler is only enabled while canGoBackState is true, so otherwise the back key goes
        // to the next handler; the else branch covers a stale state where the view can no longer
        // go back.
        BackHandler(enabled = canGoBackState.value) {
            if (webViewRef?.canGoBack() == true) {
                webViewRef?.goBack()
            } else {
                model.applyLanguage(context = contextWebView)
                onBack.invoke()
            }
        }
    }
}
