package com.weldaria.maker.core.ui.login

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Locale
import app.login.PrivacyPolicyContentLoader

class LoginWebViewClient(
    private val errorState: androidx.compose.runtime.MutableState<Boolean>,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>,
    private val viewModel: LoginScreenViewModel,
    private val contentPrivacyPolicyState: Ref.ObjectRef<androidx.compose.runtime.MutableState<String>>,
    private val showSecondPrivacyPolicy: androidx.compose.runtime.MutableState<Boolean>,
    private val onPrivacyPolicyAccepted: () -> Unit,
) : WebViewClient() {
    /**
     * Clears the loading flag for every page that completes, including navigations that
     * shouldOverrideUrlLoading let through.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        loadingState.value = false
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Errors for lltm-scheme requests are only logged and leave errorState untouched, since
        // those URLs are handled in shouldOverrideUrlLoading.
        if (request?.url?.scheme != "lltm") {
            errorState.value = true
            println("ERROR URL: ${request?.url}")
        } else {
            println("ERROR URL: ${request?.url}")
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        println("URL: ${request?.url}")
        // Set on every navigation attempt. Consumed ones clear it below; onPageFinished clears
        // the rest.
        loadingState.value = true
        val url = request?.url
        val contentPrivacyPolicy = contentPrivacyPolicyState.element
        val onPrivacyPolicyAcceptedAction = PrivacyPolicyCallbackAction(onPrivacyPolicyAccepted)
        val viewModel = viewModel
        val hasToken = viewModel.hasSessionToken() == true

        // handled becomes the return value: true consumes the navigation so the WebView stays on
        // its current page, false lets the WebView load the URL itself.
        val handled = if (hasToken) {
            val lowerUrl = url?.toString()?.lowercase(Locale.ROOT)
            // Each target is baseUrl plus a fixed path, e.g. baseUrl B gives
            // B/druidprofile/logout/success; the when compares the whole lowercased URL, so an
            // added query string or fragment matches no case.
            val updateProfileSuccess = viewModel.session.config.baseUrl + "/druidprofile/updateprofile/success"
            val logoutSuccess = viewModel.session.config.baseUrl + "/druidprofile/logout/success"
            val unsubscribeSuccess = viewModel.session.config.baseUrl + "/druidprofile/unsubscribe/success"
            val updateProfileError = viewModel.session.config.baseUrl + "/druidprofile/updateprofile/error"
            val unsubscribeError = viewModel.session.config.baseUrl + "/druidprofile/unsubscribe/error"
            val logoutError = viewModel.session.config.baseUrl + "/druidprofile/logout/error"

            when (lowerUrl) {
                // The three success paths each launch the same refresh on viewModelScope and
                // return true at once, so the refresh finishes after this callback has returned.
                updateProfileSuccess -> {
                    viewModel.viewModelScope.launch {
                        RedirectUrlCheckCoroutine(viewModel)
                    }
                    true
                }
                logoutSuccess -> {
                    viewModel.viewModelScope.launch {
                        RedirectUrlCheckCoroutine(viewModel)
                    }
                    true
                }
                unsubscribeSuccess -> {
                    viewModel.viewModelScope.launch {
                        RedirectUrlCheckCoroutine(viewModel)
                    }
                    true
                }
                updateProfileError -> false
                unsubscribeError -> false
                logoutError -> false
                else -> {
                    if (lowerUrl != null && lowerUrl.contains("maker://politica-privacidad")) {
                        // runBlocking holds this WebView callback until the loader returns; the
                        // result is turned into a string and stored before the empty check below
                        // reads it back.
                        contentPrivacyPolicy.value = runBlocking {
                            PrivacyPolicyContentLoader(viewModel)
                        }.toString()

                        val contentPrivacyPolicyString = contentPrivacyPolicy.value
                        // Non-empty text shows the policy at once; empty text instead asks the
                        // view model to fetch it in the background.
                        if (contentPrivacyPolicyString.isNotEmpty()) {
                            showSecondPrivacyPolicy.value = true
                        } else {
                            viewModel.viewModelScope.launch {
                                viewModel.GetPrivacyPolicyCoroutine()
                            }
                        }
                        true
                    } else {
                        false
                    }
                }
            }
        } else {
            when {
                url != null && url.scheme == "lltm" -> {
                    // server_error sets authFlow, but code and uid are still read and processed
                    // below in the same call.
                    if (url.getQueryParameter("error") == "server_error") {
                        viewModel.authFlow.value = true
                    }
                    val code = url.getQueryParameter("code")
                    val uid = url.getQueryParameter("uid")
                    // Each present value launches its own token request, so a URL carrying both
                    // code and uid starts two.
                    if (code != null) {
                        val codeString = code
                        viewModel.viewModelScope.launch {
                            viewModel.GetTokenUserCoroutine(codeString)
                        }
                    }
                    if (uid != null) {
                        val uidString = uid
                        viewModel.viewModelScope.launch {
                            viewModel.GetTokenUserCoroutine(uidString)
                        }
                    }
                    // Consumed even when neither value is present, so the WebView never tries to
                    // load an lltm URL.
                    true
                }
                // For a null url, toString() gives "null", which lacks the link, so a null request
                // falls through to false.
                url.toString().contains("maker://politica-privacidad") -> {
                    contentPrivacyPolicy.value = runBlocking {
                        PrivacyPolicyContentLoader(viewModel)
                    }.toString()

                    val contentPrivacyPolicyString = contentPrivacyPolicy.value
                    if (contentPrivacyPolicyString.isNotEmpty()) {
                        showSecondPrivacyPolicy.value = true
                    } else {
                        viewModel.viewModelScope.launch {
                            viewModel.GetPrivacyPolicyCoroutine()
                        }
                    }
                    true
                }
                else -> false
            }
        }
        if (handled) loadingState.value = false
        return handled
    }

    /**
     * Function object whose invoke just forwards to the acceptance callback.
     */
    private class PrivacyPolicyCallbackAction(
        private val onAccepted: () -> Unit,
    ) : () -> Unit {
        override fun invoke() {
            onAccepted()
        }
    }
}
