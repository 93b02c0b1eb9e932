/*
 * Sets up the login WebView: it takes the WebView already stored in webViewRef, attaches a
 * LoginWebViewClient that writes the same Compose state, enables JavaScript and DOM storage, and
 * starts the first load. forceReload picks the URL from UnsubscribeUrlLoader; otherwise the view
 * model's token URL is used. The chosen URL goes through buildUrl, and an empty build result sets
 * errorState instead of loading.
 */
package com.weldaria.maker.core.ui.login

import android.view.ViewGroup
import android.webkit.WebView
import app.fenbevik.LocaleUtils
import app.login.UnsubscribeUrlLoader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

class LoginWebViewFactory(
    private val webViewRef: Ref.ObjectRef<WebView>,
    private val forceReload: Boolean,
    private val viewModel: LoginScreenViewModel,
    private val errorState: androidx.compose.runtime.MutableState<Boolean>,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>,
    private val contentPrivacyPolicyState: Ref.ObjectRef<androidx.compose.runtime.MutableState<String>>,
    private val showSecondPrivacyPolicy: androidx.compose.runtime.MutableState<Boolean>,
    private val onPrivacyPolicyAccepted: () -> Unit,
) : (android.content.Context) -> WebView {
    override fun invoke(context: android.content.Context): WebView {
        // webViewRef must be filled before invoke runs; a null element throws here.
        val newWebView = webViewRef.element!!
        val newViewModel = viewModel
        newWebView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        newWebView.webViewClient = LoginWebViewClient(
            loadingState = loadingState,
            errorState = errorState,
            viewModel = newViewModel,
            contentPrivacyPolicyState = contentPrivacyPolicyState,
            showSecondPrivacyPolicy = showSecondPrivacyPolicy,
            onPrivacyPolicyAccepted = onPrivacyPolicyAccepted
        )

        newWebView.settings.javaScriptEnabled = true
        newWebView.settings.domStorageEnabled = true

        // The package name replaces the whole user agent; an empty name keeps the WebView default.
        val packageName = LocaleUtils.getAppPackageName(context)
        if (packageName.isNotEmpty()) {
            newWebView.settings.userAgentString = packageName
        }

        if (forceReload) {
            // An empty loader result becomes null, so nothing loads and errorState stays
            // unchanged.
            val unsubscribeUrl = runBlocking { UnsubscribeUrlLoader(newViewModel) }.ifEmpty { null }

            if (unsubscribeUrl != null) {
                val builtUrl = newViewModel.buildUrl(runBlocking { UnsubscribeUrlLoader(newViewModel) })
                // A null or empty buildUrl result shows the error state instead of loading a blank
                // page.
                if (builtUrl.isNullOrEmpty()) {
                    errorState.value = true
                } else {
                    val finalUrl = newViewModel.buildUrl(runBlocking { UnsubscribeUrlLoader(newViewModel) }) ?: ""
                    newWebView.loadUrl(finalUrl)
                }
            }
        } else {
            // Same flow as the unsubscribe branch: an empty token URL skips loading without
            // setting errorState.
            val tokenUrl = newViewModel.getTokenUrl().ifEmpty { null }
            if (tokenUrl != null) {
                val builtUrl = newViewModel.buildUrl(newViewModel.getTokenUrl())
                if (builtUrl.isNullOrEmpty()) {
                    errorState.value = true
                } else {
                    val finalUrl = newViewModel.buildUrl(newViewModel.getTokenUrl()) ?: ""
                    newWebView.loadUrl(finalUrl)
                }
            }
        }
        return newWebView
    }
}
