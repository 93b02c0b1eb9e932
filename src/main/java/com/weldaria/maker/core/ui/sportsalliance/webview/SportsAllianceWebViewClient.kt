/*
 * Watches the WebView's page loads and navigations, driving the Compose loading and error flags
 * and a logout retry counter kept in the view model. A logout URL raises the counter. When the
 * base or login page is intercepted next, a positive counter starts a single sign-out, or raises a
 * login error if the user ID or token is missing. A zero counter resets the view model and goes
 * back instead, and most other URLs reset the counter.
 */
package com.weldaria.maker.core.ui.sportsalliance.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import auth.model.AuthScreenType
import kotlinx.coroutines.launch

class SportsAllianceWebViewClient(
    private val errorState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val viewModel: SportsAllianceWebViewViewModel,
    private val onBack: () -> Unit
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        loadingState.value = false
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        errorState.value = true
        println("ERROR URL: ${request?.url}")
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        println("URL OVERRIDE: ${request?.url}")
        // Set for every intercepted navigation; cleared again when the base or login page is handled here.
        loadingState.value = true
        // A null request becomes the text "null", which matches none of the URLs below, so the
        // counter resets and false is returned.
        val requestUrlNormalized = "${request?.url}"
        val baseUrl = viewModel.session.config.baseUrl
        val basePageUrl = "$baseUrl/"
        val loginUrl = "$baseUrl/Auth/Login"

        when {
            requestUrlNormalized == basePageUrl || requestUrlNormalized == loginUrl -> {
                // retries counts the logout URLs seen since the last reset; for example, Logout
                // followed by Login gives 1, so a sign-out runs instead of a reset.
                if (viewModel.retries > 0) {
                    val userId = viewModel.session.fan?.uuid
                    val sessionToken = viewModel.session.auth?.authToken
                    if (userId.isNullOrEmpty() || sessionToken.isNullOrEmpty()) {
                        viewModel.loginError.value = true
                    } else {
                        viewModel.updateLoadingState(SportsAllianceWebViewViewModel.UiLoadingState(true))
                        viewModel.viewModelScope.launch {
                            viewModel.singleSignOut(userId, sessionToken)
                        }
                    }
                } else {
                    viewModel.retries = 0
                    ReloadAction(viewModel, onBack).invoke()
                }
                loadingState.value = false
                // Returning true stops the WebView from loading the base or login page itself.
                return true
            }
            requestUrlNormalized == "$baseUrl/Dashboard/Logout" -> {
                viewModel.retries++
            }
            requestUrlNormalized == "$baseUrl/Error?key=400" -> {
                viewModel.retries = 0
                // Only a profile destination with a pending reload replaces the error page with
                // the freshly built URL, and only once, since the flag is then cleared.
                if (viewModel.destinationUrl == AuthScreenType.PROFILE.getType() && viewModel.pendingReload.value
                ) {
                    view?.loadUrl(viewModel.buildUrl())
                    viewModel.pendingReload.value = false
                    return true
                }
            }
            requestUrlNormalized == "$baseUrl/Dashboard/UpdateProfile" -> {
                // Profile updates keep the current retry count
            }
            else -> viewModel.retries = 0
        }
        // False lets the WebView load the requested URL itself.
        return false
    }
}
