/*
 * Turns a web view already held in a shared reference into the content of a Compose host. It fills
 * the parent and gets a client that writes loading and error into the given states. It enables
 * JavaScript and DOM storage, then loads the view model's URL or calls the no-URL callback.
 * Prepare runs before either branch.
 */
package com.weldaria.maker.core.ui.sportsalliance.webview

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.fenbevik.LocaleUtils
import kotlin.jvm.internal.Ref

class SportsAllianceWebViewFactory(
    private val webViewRef: Ref.ObjectRef<WebView>,
    private val viewModel: SportsAllianceWebViewViewModel,
    private val onNoUrl: () -> Unit,
    private val isLoading: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        // The reference must already hold a view, since a null element throws here.
        val webView = webViewRef.element!!
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        webView.webViewClient = SportsAllianceWebViewClient(
            loadingState = isLoading,
            errorState = hasError,
            viewModel = viewModel,
            onBack = onNoUrl
        )

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        val packageName = LocaleUtils.getAppPackageName(context)
        // The user agent is replaced only when a package name is found.
        if ( packageName.isNotEmpty() ) {
            webView.settings.userAgentString = packageName
        }

        if ( viewModel.url.isNotEmpty() ) {
            viewModel.prepare()
            webView.loadUrl(viewModel.url)
        } else {
            viewModel.prepare()
            onNoUrl()
        }

        webViewRef.element = webView

        return webView
    }
}
