/*
 * WebView client that passes the page's contentHeight to a callback twice: once when new content
 * first becomes visible and once when loading finishes.
 */
package app.forminfo

import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewHeightClient(private val onHeightChange: (Int) -> Unit) : WebViewClient() {

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        // If the view is null, the callback is not made.
        view?.let { sizedWebView ->
            val htmlHeight = sizedWebView.contentHeight
            onHeightChange(htmlHeight)
        }

    }

    override fun onPageFinished(view: WebView?, url: String?) {
        view?.let { sizedWebView ->
            val htmlHeight = sizedWebView.contentHeight
            onHeightChange(htmlHeight)
        }
    }
}
