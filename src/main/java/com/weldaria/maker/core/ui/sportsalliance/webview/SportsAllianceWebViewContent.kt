/*
 * Composes the sports alliance web view screen: a scaffold with a back top bar titled by the view
 * model's destination, and an embedded WebView built by a factory that receives the local loading
 * and login-error flags. A shared WebView reference links the factory, the update setter and the
 * back action. View model state drives a spinner, an error snackbar and an automatic back after
 * credentials are cleared successfully.
 */
package com.weldaria.maker.core.ui.sportsalliance.webview

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import auth.model.AuthScreenType
import common.components.snackbar.SnackbarType
import common.components.snackbar.ShowSnackbarMessage
import app.ui.topbar.BackTopBar
import app.result.Result
import theme.Theme
import kotlin.jvm.internal.Ref
import com.lfp.rac.R

@Composable
fun SportsAllianceWebViewScreen(
    telemetry: AnalyticsTracker,
    scaffoldState: ScaffoldState,
    navController: NavController,
    viewModel: SportsAllianceWebViewViewModel = hiltViewModel(),
    onBack: () -> Unit
) {

    val context = LocalContext.current
    val loading = remember { mutableStateOf(true) }
    val loginError = remember { mutableStateOf(false) }
    // This reference is not remembered, so each recomposition makes a new one; the back action,
    // factory and setter built in the same pass share it.
    val webViewRef = Ref.ObjectRef<WebView>()

    // Only a success with non-null data calls onBack, launched once while that branch stays in the
    // composition; a failure does nothing.
    viewModel.clearCredentialsState.value.clearCredentials.run {
        when (this) {
            is Result.Failure<*> -> Unit
            is Result.Success<*> -> if (data != null) LaunchedEffect(Unit) {
                onBack()
            }
        }
    }

    Scaffold(
        topBar = {
            val titleRes = when (viewModel.destinationUrl) {
                AuthScreenType.REGISTER.getType() -> R.string.register
                AuthScreenType.SIGN_IN.getType() -> R.string.login
                AuthScreenType.FORGOT_PASSWORD.getType() -> R.string.remember_password
                AuthScreenType.PROFILE.getType() -> R.string.my_profile
                AuthScreenType.RESEND_EMAIL.getType() -> R.string.register
                else -> null
            }?.let { stringResource(id = it) }.orEmpty()
            BackTopBar(
                title = titleRes,
                onBack = GoBackAction(
                    viewModel = viewModel,
                    context = context,
                    webViewRef = webViewRef,
                    navController = navController
                )
            )
        },
        scaffoldState = scaffoldState,
        backgroundColor = Theme.colors.background
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize()) {
            // A new WebView is assigned to the reference whenever this content recomposes, during
            // composition and ahead of the AndroidView below.
            webViewRef.element = WebView(context)
            AndroidView(
                factory = SportsAllianceWebViewFactory(
                    webViewRef = webViewRef,
                    viewModel = viewModel,
                    onNoUrl = onBack,
                    isLoading = loading,
                    hasError = loginError
                ),
                update = WebViewRefSetter(webViewRef),
                modifier = Modifier.padding(innerPadding)
            )
            // The spinner shows while either the local flag or the view model's loading state is
            // true.
            if (loading.value || viewModel.loadingState.value.loading) {
                ProgressBarModule(iconTint = Theme.colors.primary)
            }

        }
        // The snackbar follows viewModel.hasError, not the local loginError flag handed to the
        // factory; dismissing it runs LoadingResetAction.
        if (viewModel.hasError.value) {
            ShowSnackbarMessage(
                scaffoldState = scaffoldState,
                message = stringResource(id = R.string.login_error_empty_text_first_attempt),
                actionLabel = SnackbarType.ERROR.key,
                onDismissed = LoadingResetAction(viewModel)
            )
        }
    }
}
