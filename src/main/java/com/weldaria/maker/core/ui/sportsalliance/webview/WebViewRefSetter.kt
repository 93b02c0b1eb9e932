/*
 * Callable that stores a web view into the shared reference that the factory later reads.
 */
package com.weldaria.maker.core.ui.sportsalliance.webview

import android.webkit.WebView
import kotlin.jvm.internal.Ref

class WebViewRefSetter(
    private val webViewRef: Ref.ObjectRef<WebView>
) : (WebView) -> Unit {

    override fun invoke(webView: WebView) {
        webViewRef.element = webView
    }
}
