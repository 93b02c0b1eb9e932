/*
 * Compose sign-in screen built on a Scaffold with a back top bar titled with the login string. Its
 * content shows a full-screen progress bar while the view model's loading flag is set, and the
 * sign-in drawer otherwise. It also observes signUpState and, while that value is true, shows an
 * error snackbar over the content.
 */
package com.weldaria.maker.core.ui.sportsalliance.signin

import android.annotation.SuppressLint
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.AnalyticsTracker
import app.components.ShowErrorMessageSnackBar
import app.components2.ProgressBarFullScreen
import app.ui.topbar.BackTopBar
import auth.model.AuthScreenType
import com.lfp.rac.R
import theme.Theme

/**
 * The content lambda ignores the Scaffold's padding parameter, which is why that lint warning is
 * suppressed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SignInSportsAllianceScreen(
    telemetry: AnalyticsTracker,
    scaffoldState: ScaffoldState,
    model: SignInSportsAllianceViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onClickLogIn: () -> Unit,
    onTextLinkWebView: (AuthScreenType) -> Unit,
) {

    // Collected as Compose state, so each new value recomposes this screen and can show or hide
    // the snackbar below.
    val signUpFlow by model.signUpState.collectAsState()

    Scaffold(
        topBar = {
            BackTopBar(
                title = stringResource(id = R.string.login),
                onBack = onBack
            )
        },
        backgroundColor = Theme.colors.screenBackground,
        content = {
            if (model.loadingState.value.loading) {
                ProgressBarFullScreen()
            } else {
                SignInSportsAllianceDrawer(
                    telemetry = telemetry,
                    viewModel = model,
                    onBack = onBack,
                    onClickLogIn = onClickLogIn,
                    onTextLinkWebView = onTextLinkWebView,
                    scaffoldState = scaffoldState
                )
            }

            if (signUpFlow == true) {
                val errorMessage = stringResource(id = R.string.login_error_empty_text_first_attempt)
                ShowErrorMessageSnackBar(scaffoldState = scaffoldState, viewModel = model, message = errorMessage)
            }
        },
    )
}
