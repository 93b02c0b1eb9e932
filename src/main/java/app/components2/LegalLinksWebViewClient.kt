/*
 * Intercepts every link tapped in a WebView and hands it to the app instead of loading it: the
 * privacy-policy scheme goes to one callback, URLs found among the configured legal pages go to
 * another, and all others go to the Compose URI handler.
 */
package app.components2

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.platform.UriHandler
import app.config2.Config

class LegalLinksWebViewClient(
    private val onPrivacyPolicyClick: (() -> Unit)?,
    private val legalLinks: Config?,
    private val onExternalLinkClick: ((String) -> Unit)?,
    private val uriHandler: UriHandler
) : WebViewClient() {

    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val url = request?.url.toString()
        when {
            url.startsWith("maker://politica-privacidad") -> {
                onPrivacyPolicyClick?.invoke()
            }

            (legalLinks?.legalPages as? Map<*, *>)?.values?.contains(url) == true -> {
                onExternalLinkClick?.invoke(url)
            }

            else -> {
                uriHandler.openUri(url)
            }
        }

        // Returning true in every branch keeps the WebView from navigating on its own, even when
        // the chosen callback is null and nothing runs.
        return true
    }
}
