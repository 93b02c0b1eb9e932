/*
 * Renders an HTML fragment in Compose by embedding an Android WebView whose body text takes the
 * theme's button text color. The WebView is built once in the AndroidView factory. Link clicks go
 * through LegalLinksWebViewClient with the given config and callbacks, and the model's
 * applyLanguage runs with the view's context. A lifecycle listener reaches the same view through a
 * captured variable and destroys it on ON_DESTROY.
 */
package app.components2

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.buttons.colorToHex
import app.config2.Config
import app.fenbevik.LocaleUtils
import com.weldaria.maker.common.LifecycleListener
import com.weldaria.maker.common.components.webview.WebViewModuleViewModel
import app.logging.ErrorLogger
import theme.LocalColors

@Composable
fun WebViewText(
    html: String,
    style: TextStyle? = null,
    model: WebViewModuleViewModel = hiltViewModel(),
    config: Config? = null,
    onPrivacyPolicyClick: (() -> Unit)? = null,
    onExternalLinkClick: ((String) -> Unit)? = null
) {
    val uriHandler = LocalUriHandler.current
    val textColor = LocalColors.current.button.text

    // Set inside the factory. The lifecycle listener ignores events while it is still null.
    var webView: WebView? = null

    AndroidView(
        factory = { context ->
            val newWebView = WebView(context)
            webView = newWebView
            newWebView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            newWebView.alpha = 0.99f
            newWebView.setBackgroundColor(Color.Transparent.hashCode())
            newWebView.alpha = 0.99f
            newWebView.webViewClient = LegalLinksWebViewClient(
                onPrivacyPolicyClick = onPrivacyPolicyClick,
                legalLinks = config,
                onExternalLinkClick = onExternalLinkClick,
                uriHandler = uriHandler
            )
            newWebView.settings.domStorageEnabled = true

            // Use the app-provided user agent when one is available
            val packageName = LocaleUtils.getAppPackageName(context)
            if (packageName.isNotEmpty()) {
                newWebView.settings.userAgentString = packageName
            }

            if (html.isNotEmpty()) {
                val color = textColor.colorToHex()
                // The base URL is null. The fragment is wrapped in a body tag whose inline style
                // sets the hex text color.
                newWebView.loadDataWithBaseURL(
                    null,
                    "<body style=\"\n" +
                            "    color: $color;\n" +
                            "\">$html</body>", "text/html", "UTF-8", null
                )
            }

            model.applyLanguage(context)
            newWebView
        },
        modifier = Modifier.fillMaxSize()
    )

    LifecycleListener { _, event ->
        if (webView == null) return@LifecycleListener
        when (event) {
            // Only ON_DESTROY is handled. Child views are removed before the WebView is destroyed.
            Lifecycle.Event.ON_DESTROY -> {
                ErrorLogger.log("WEBVIEW: Destroy")
                webView?.removeAllViews()
                webView?.destroy()
            }
            else -> {}
        }
    }
}
