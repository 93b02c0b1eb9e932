/*
 * Keeps the web view's back and forward states in step with its history and ends the login flow on
 * a navigation to the lltm scheme. onPageStarted and doUpdateVisitedHistory write the two
 * MutableState values the composable reads. shouldOverrideUrlLoading intercepts the lltm URL only
 * while model.url is login.
 */
package app.webview

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.runtime.MutableState

import com.weldaria.maker.common.components.webview.WebViewModuleViewModel

import kotlinx.coroutines.runBlocking

class WebViewNavigationClient(
    val canGoBackState: MutableState<Boolean>,
    val model: WebViewModuleViewModel,
    val context: Context,
    val onBack: () -> Unit,
    val canGoForwardState: MutableState<Boolean>,
) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        canGoBackState.value = view.canGoBack()
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        canGoBackState.value = view?.canGoBack() ?: false
        canGoForwardState.value = view?.canGoForward() ?: false
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, req: WebResourceRequest?): Boolean {
        when (req?.url?.scheme) {
            "lltm" -> if (model.url == "login") {
                // runBlocking holds this callback until the code is saved, so applyLanguage and
                // onBack run only after it; a missing code parameter saves an empty string.
                val code = req?.url?.getQueryParameter("code") ?: ""
                runBlocking { model.saveLoginCode(code) }

                model.applyLanguage(context)

                onBack.invoke()
                return true
            }
        }

        return super.shouldOverrideUrlLoading(view, req)
    }
}
