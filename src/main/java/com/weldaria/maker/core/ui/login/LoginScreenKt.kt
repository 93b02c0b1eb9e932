/*
 * Renders the login flow as a WebView inside a Scaffold and turns several view-model result states
 * into error views, snackbars, a text dialog and navigation callbacks. On each composition the
 * screen reads the auth flow, the druid fan lookup, the auth, privacy-policy, clear-credentials
 * and fan-user results in that order, and one-shot work goes through LaunchedEffect blocks keyed
 * on Unit. LoginWebViewFactory receives the shared WebView reference and the loading, error,
 * privacy-text and dialog states, so the page and the Compose layer talk through those states.
 * Leaving the screen goes through either the top bar's close button or LoginBackAction, and each
 * picks a logged-in or logged-out callback.
 */
package com.weldaria.maker.core.ui.login

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.analytics.AnalyticsTracker
import app.components2.ProgressBarModule
import app.repositories.ErrorResult
import app.ui.error.ErrorView
import app.ui.topbar.LoginTopBar
import common.components.snackbar.SnackbarType
import app.result.Result
import common.components.snackbar.ShowSnackbarMessage
import theme.Theme
import kotlin.jvm.internal.Ref
import com.lfp.rac.R
import dialog.ContentDialog

/**
 * The title text and the exit targets depend on popOnBack and forceReload; onBack runs after a
 * successful fan lookup or a successful credential clear, and popOnBack also routes the fan-user
 * success to onBack.
 */
@Composable
fun LoginScreen(
    model: LoginScreenViewModel = hiltViewModel(),
    scaffoldState: ScaffoldState,
    telemetry: AnalyticsTracker,
    navController: NavController,
    onNavigateToOnBoarding: () -> Unit,
    onLoggedInBack: (() -> Unit)? = null,
    onLoggedOutBack: (() -> Unit)? = null,
    onBack: () -> Unit,
    popOnBack: Boolean,
    forceReload: Boolean = false
) {
    val context = LocalContext.current
    // Passed to the web view factory as its errorState; nothing else in this screen reads it.
    val error = remember { mutableStateOf(false) }
    val url = remember { mutableStateOf("") }
    val isLoading = remember { mutableStateOf(false) }
    // Starts true, so the progress bar shows from the first frame until the factory sets this
    // state to false.
    val showPageLoading = remember { mutableStateOf(true) }
    val dialog = remember { mutableStateOf(false) }
    // Shared between the top bar, the snackbar and the AndroidView; recreated on each composition.
    val webView: Ref.ObjectRef<WebView> = Ref.ObjectRef()
    // Holds one remembered state that both the factory and the privacy-policy branch write, so the
    // dialog shows whichever text was written last.
    val text: Ref.ObjectRef<MutableState<String>> = Ref.ObjectRef<MutableState<String>>()
    text.element = remember { mutableStateOf("") }
    // Set by the failure branches below and reset to false only after credentials are cleared
    // successfully.
    val isErrorFan: MutableState<kotlin.Boolean> = remember { mutableStateOf(false) }
    // Remembered across compositions so that only the first error snackbar uses the first-attempt
    // message.
    val isFirstAttempt = remember { mutableStateOf(true) }
    // When this flow emits true, the content block composes ShowErrorSnackBar.
    val showLoading: State<Boolean> = model.authStateFlow.collectAsState()
    val scaffoldColor = Theme.colors
    @Suppress("UNCHECKED_CAST")
    BackHandler(onBack = LoginBackAction(model, context, webView as Ref.ObjectRef<WebView?>, popOnBack, onLoggedInBack, onLoggedOutBack, navController))
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            LoginTopBar(
                text = stringResource(
                    when {
                        // Example: with forceReload true the title is delete_account even if a
                        // session token exists.
                        forceReload -> R.string.delete_account
                        // The == true test counts a null result as no session.
                        model.hasSessionToken() == true && popOnBack.not() -> R.string.edit_profile
                        else -> R.string.login
                    }
                ),
                onClose = {
                    if (context.isConnectedToNetwork().not()) {
                        // When offline, the current page's JavaScript is cleared before the
                        // callback runs.
                        model.clearJavaScript(webView.element)
                    }
                    when {
                        popOnBack.not() -> when {
                            // Without popOnBack, the callback depends only on whether a session
                            // token exists.
                            model.hasSessionToken() == true -> onLoggedInBack?.invoke()
                            else -> onLoggedOutBack?.invoke()
                        }
                        // With popOnBack, Close leaves as back does on a page without history (LoginBackAction):
                        // the first start's login is the graph's start, with nothing below it to pop to.
                        else -> if (model.session.config.useDruid) onLoggedInBack?.invoke() else onLoggedOutBack?.invoke()
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(it) },
        backgroundColor = scaffoldColor.background,
        content = { paddingValues ->
            if (showLoading.value) {
                // Each time the auth flow turns true, this reloads the token URL, clears
                // credentials and shows the snackbar once.
                ShowErrorSnackBar(
                    isFirstAttempt = isFirstAttempt,
                    scaffoldState = scaffoldState,
                    model = model,
                    webView = webView.element
                )
            }
            when (val result = model.uiStateGetDruidFanMe.value.druidUser) {
                is Result.Failure -> {
                    // Every failure sets the flag, but only a validation error shows an ErrorView.
                    isErrorFan.value = true
                    val error = result.value
                    when (error) {
                        is ErrorResult.ValidationError -> {
                            ErrorView(
                                error = error,
                                scaffoldState = scaffoldState,
                                onSnackbarDismissed = ViewModelInitAction(model)
                            )
                        }
                        is ErrorResult.BadRequestError -> {
                            // A bad request clears stored credentials, and that result then drives
                            // the clear-credentials branch below.
                            model.clearCredentials()
                        }
                        else -> Unit
                    }
                }
                is Result.Success -> {
                    val value = result.value
                    if (value != null) {
                        // Keyed on Unit, this runs once while the branch stays composed and runs
                        // again only if the branch leaves and comes back.
                        LaunchedEffect(key1 = Unit) {
                            onBack()
                        }
                    }
                }
            }

            when (val result = model.uiAuthState.value.auth) {
                is Result.Failure -> {
                    val error = result.value
                    LaunchedEffect(key1 = Unit) {
                        // Runs once per entry into this failure branch with the telemetry tracker,
                        // whatever the error type.
                        ViewModelUpdateCoroutine(model, telemetry)
                    }
                    if (error is ErrorResult.ValidationError) {
                        isErrorFan.value = true
                        ErrorView(
                            error = error,
                            scaffoldState = scaffoldState,
                            onSnackbarDismissed = ViewModelRefreshAction(model)
                        )
                    }
                }
                is Result.Success -> Unit
            }
            when (val result = model.uiStatePrivacyPolicy.value.privacyPolicy) {
                is Result.Failure -> {
                    val error = result.value
                    // A failed request sends its error message to the same dialog that shows the
                    // policy content.
                    text.element?.value = error.message
                    dialog.value = true
                }
                is Result.Success -> {
                    val value = result.value
                    if (value != null) {
                        text.element?.value = value.content
                        dialog.value = true
                    }
                }
            }

            when (val result = model.uiClearCredentialsState.value.clearCredentials) {
                is Result.Failure -> {
                    // A failed clear always shows the first-attempt message, whatever
                    // isFirstAttempt holds.
                    ShowSnackbarMessage(
                        scaffoldState,
                        stringResource(R.string.login_error_empty_text_first_attempt),
                        onDismissed = {}
                    )
                }
                is Result.Success -> {
                    val value = result.value
                    if (value != null) {
                        // The order matters: sync runs first, then the fan error flag is reset,
                        // and only then does onBack leave the screen.
                        LaunchedEffect(key1 = Unit) {
                            ViewModelSyncCoroutine(model, telemetry)
                            isErrorFan.value = false
                            onBack()
                        }
                    }
                }
            }

            when (val result = model.uiStateFanUser.value.fanUser) {
                is Result.Failure -> {
                    val error = result.value
                    LaunchedEffect(key1 = Unit) {
                        ViewModelSyncCoroutine(model, telemetry)
                    }
                    if (error is ErrorResult.ValidationError) {
                        isErrorFan.value = true
                        ErrorView(
                            error = error,
                            scaffoldState = scaffoldState,
                            onSnackbarDismissed = ViewModelDisposeAction(model)
                        )
                    }
                }
                is Result.Success -> {
                    val value = result.value
                    if (value != null) {
                        LaunchedEffect(key1 = Unit) {
                            // Login telemetry is sent before navigating, and navigation prefers
                            // popOnBack, then the logged-out callback, then onboarding.
                            model.sendLoginTelemetry(telemetry, model.getAuthInfo(), true)
                            when {
                                popOnBack -> onBack()
                                onLoggedOutBack != null -> onLoggedOutBack.invoke()
                                else -> onNavigateToOnBoarding()
                            }
                        }
                    }
                }
            }

            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // A fresh WebView is assigned on each recomposition of this Box, but AndroidView
                // runs its factory once, and update then points the reference back at the
                // displayed view.
                webView.element = android.webkit.WebView(context)
                AndroidView(
                    factory = LoginWebViewFactory(
                        webViewRef = webView,
                        forceReload = forceReload,
                        viewModel = model,
                        errorState = error,
                        loadingState = showPageLoading,
                        contentPrivacyPolicyState = text,
                        showSecondPrivacyPolicy = dialog,
                        onPrivacyPolicyAccepted = EmptyAction
                    ),
                    modifier = Modifier.padding(paddingValues),
                    update = {
                        webView.element = it
                    }
                )
                // The spinner covers the page both while the page loads and while the auth request
                // is loading.
                if (showPageLoading.value || model.uiAuthState.value.loading) {
                    ProgressBarModule(
                        iconTint = Theme.colors.primary
                    )
                }
                // ContentDialog shows the shared text and clears the flag on dismiss, and a later
                // privacy result sets the flag again.
                if (dialog.value) {
                    ContentDialog(
                        content = text.element?.value.toString(),
                        onDismiss = { dialog.value = false }
                    )
                }
            }
        }
    )
}

/**
 * Called from composition while the auth flow is true, and leaving and re-entering that state
 * repeats the reload, the credential clear and the snackbar.
 */
@Composable
fun ShowErrorSnackBar(
    isFirstAttempt: MutableState<Boolean>,
    scaffoldState: ScaffoldState,
    model: LoginScreenViewModel,
    webView: WebView?
) = run {

    LaunchedEffect(key1 = Unit) {
        // With a null WebView the reload is skipped, but credentials are still cleared.
        webView?.let {
            it.loadUrl(model.buildUrl(model.getTokenUrl()).orEmpty())
        }
        model.clearCredentials()
    }
    // The first-attempt flag is captured at first composition, so the message stays fixed after
    // the flag is flipped below.
    val firstAttempt = remember { isFirstAttempt.value }

    // Dismissing the snackbar calls dismissError on the view model.
    ShowSnackbarMessage(
        scaffoldState,
        stringResource(
            id = if (firstAttempt) {
                R.string.login_error_empty_text_first_attempt
            } else {
                R.string.login_error_empty_text_general_message
            }
        ),
        actionLabel = SnackbarType.ERROR.key,
        onDismissed = { model.dismissError() }
    )
    // Keyed on Unit, this runs after the first composition, so later snackbar entries show the
    // general message.
    LaunchedEffect(key1 = Unit) {
        isFirstAttempt.value = false
    }
}
