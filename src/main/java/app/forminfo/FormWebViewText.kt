/*
 * Shows an HTML fragment in a WebView inside a column, colors its text, and reports the rendered
 * height through WebViewHeightClient. The view is created once; each recomposition rebuilds the
 * wrapped markup and reloads only when it differs from the copy kept in the view's tag. When a
 * config is given, the column takes focus for that config's property path and shows its message
 * beneath.
 */
package app.forminfo

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import app.buttons.colorToHex
import app.fenbevik.LocaleUtils
import com.weldaria.maker.common.components.webview.WebViewModuleViewModel
import form.FormLayoutConfig
import theme.LocalColors
import theme.LocalTypography

@Composable
fun FormWebViewText(
    modifier: Modifier = Modifier,
    html: String,
    style: TextStyle = LocalTypography.current.formLabel,
    color: Color = LocalColors.current.text.primary,
    model: WebViewModuleViewModel = hiltViewModel(),
    config: FormLayoutConfig? = null,
    onWebViewHeightChange: (Int) -> Unit
) {
    // remember keeps one FocusRequester across recompositions; attaching it to the Column lets the
    // effect below focus this block.
    val currentFocusRequester = remember { mutableStateOf(FocusRequester()) }
    Column(
        modifier.focusRequester(currentFocusRequester.value),
        verticalArrangement = Arrangement.Top
    ) {
        // The factory runs once per view; the update step reloads the html and color when they
        // later change.
        AndroidView(
            factory = { context ->

                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // The height reaches the caller on page commit and again on page finish, so it
                    // can arrive twice for one load.
                    webViewClient = WebViewHeightClient(onWebViewHeightChange)
                    setBackgroundColor(Color.Transparent.hashCode())
                    alpha = 0.99f
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true

                    // The user agent is replaced only when a package name is found; an empty
                    // result keeps the WebView default.
                    val packageName = LocaleUtils.getAppPackageName(context)
                    if (packageName.isNotEmpty()) {
                        settings.userAgentString = packageName
                    }

                    // Runs once, at creation, with the view's own context.
                    model.applyLanguage(context)
                }
            },
            update = { webView ->
                if (html.isNotEmpty()) {
                    // Wraps the HTML in a body that applies the text color
                    val textColor = color.colorToHex()
                    val startContentTag = "<body style=\"\n    color: $textColor;\n\">"
                    val endContentTag = "</body>"
                    val formattedHtml = "${startContentTag}${html}${endContentTag}"
                    // Loads only when the markup differs from what the view last loaded.
                    if (webView.tag != formattedHtml) {
                        // The tag is set before loading, so a later pass with the same html and
                        // color skips reloading. Changing only the color still changes the string
                        // and forces a reload.
                        webView.tag = formattedHtml
                        webView.loadDataWithBaseURL(
                            null,
                            formattedHtml,
                            "text/html",
                            "UTF-8",
                            null
                        )
                    }
                }
            }
        )

        // Without a config, no focus is requested and no message is shown.
        config?.let { sizedConfig ->
            LaunchedEffect(key1 = sizedConfig.propertyPath) {
                // The effect restarts when propertyPath changes, so focus is requested on first
                // composition and again for each new path.
                currentFocusRequester.value.requestFocus()
            }
            ShowBelowError(sizedConfig.message)
        }

    }

}
