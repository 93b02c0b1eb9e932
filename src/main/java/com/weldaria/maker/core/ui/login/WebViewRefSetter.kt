/*
 * Stores the WebView in the shared ref, which LoginWebViewFactory needs filled before it runs.
 */
package com.weldaria.maker.core.ui.login

import android.webkit.WebView
import kotlin.jvm.internal.Ref

class WebViewRefSetter(
    private val webViewRef: Ref.ObjectRef<WebView>,
) : (WebView) -> Unit {
    override fun invoke(view: WebView) {
        webViewRef.element = view
    }
}
