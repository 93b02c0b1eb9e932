/*
 * Renders the profile screen for a signed-in user, or a not-logged screen when the session has no
 * non-empty auth token. The view model's state flows and values drive dialog visibility, a
 * full-screen progress bar and error snackbars, while the dialog confirm handlers start sign-out
 * or account deletion in the view model's coroutine scope. A successful clearCredentials result
 * with non-null data triggers onConfirmLogout, and a failed one raises the isRefreshing flag so
 * the error snackbar appears.
 */
package com.weldaria.maker.core.ui.profile.ui.profile.sportsalliance

import android.annotation.SuppressLint
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope

import app.components2.ProgressBarFullScreen
import app.components2.GenericAlertDialog
import app.profile.composables.ProfileNotLoggedScreen
import app.ui.topbar.BackTopBar
import auth.model.AuthErrorType
import common.components.snackbar.SnackbarType
import common.components.snackbar.ShowSnackbarMessage
import theme.Theme
import com.lfp.rac.R
import kotlinx.coroutines.launch
import app.result.Result

@SuppressLint("UnusedMaterialScaffoldPaddingParameter", "RememberReturnType")
@Composable
fun ProfileSportsAllianceScreen(
    viewModel: ProfileSportsAllianceViewModel = hiltViewModel(),
    scaffoldState: ScaffoldState,
    onBack: () -> Unit,
    onClickLogIn: () -> Unit,
    onConfirmLogout: () -> Unit,
    onClickEditProfile: () -> Unit
) {
    // Both dialogs read visibility from these collected flows, while the snackbars further down
    // read viewModel.isBusy and viewModel.isRefreshing directly, which are different properties.
    val isBusy = viewModel.busyState.collectAsState()
    val isRefreshing = viewModel.refreshingState.collectAsState()

    when (val res = viewModel.clearCredentialsState.value.clearCredentials) {
        is Result.Success -> res.data?.let {
            // remember without keys runs onConfirmLogout only on the first composition of this
            // branch, so recompositions while the Success result is held do not call it again.
            remember {
                onConfirmLogout()
            }
        }
        is Result.Failure -> {
            // Keyed on Unit, so isRefreshing is set once when the Failure branch enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                viewModel.isRefreshing.value = true
            }
        }
    }

    // Drawn before the login check, so the spinner shows over both the profile and the not-logged
    // screen.
    if (viewModel.loadingState.value.loading) {
        ProgressBarFullScreen()
    }
    // Null when auth or its token is null, and false for an empty token; for example a token ""
    // has length 0, so the not-logged screen is shown.
    val isUSerLogged = viewModel.session.auth?.authToken?.length?.let {
        it > 0
    }

    if (isUSerLogged == true) {
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                /** Top bar with the back arrow */
                BackTopBar(
                    stringResource(R.string.my_profile),
                    onBack = onBack
                )
            },
            backgroundColor = Theme.colors.background
        ) { padding ->
            ProfileDrawerSportsAlliance(
                viewModel,
                scaffoldState,
                onBack,
                onClickEditProfile
            )
            // Logout confirmation; it hides itself first, then proceeds only when both the fan
            // uuid and the token are non-empty, otherwise it raises the busy flag instead.
            GenericAlertDialog(
                textAccept = stringResource(R.string.accept_dialog),
                textDismiss = stringResource(R.string.cancel_dialog),
                title = stringResource(R.string.title_dialog),
                textContent = stringResource(R.string.text_content_dialog),
                visible = isBusy.value,
                onDismiss = viewModel::onLogoutDialogDismiss,
                onConfirm = {
                    viewModel.onLogoutDialogDismiss()
                    val userUid: String? = viewModel.session.fan?.uuid
                    val sessionToken: String? =
                        viewModel.session.auth?.authToken
                    if (userUid?.isNotEmpty() == true &&
                        sessionToken?.isNotEmpty() == true
                    ) {
                        viewModel.setLoadingState(
                            ProfileSportsAllianceViewModel.UiLoadingState(
                                loading = true
                            )
                        )
                        // Launched in viewModelScope rather than a composition scope, so the
                        // sign-out keeps running if this screen leaves composition.
                        viewModel.viewModelScope.launch {
                            viewModel.singleSignOutCoroutine(
                                token = sessionToken,
                                userId = userUid
                            )
                        }
                    } else {
                        viewModel.setBusy(true)
                    }
                }
            )
            // Account deletion confirmation, with the same non-empty uuid and token check as the
            // logout dialog; userEmail holds the fan uuid and is passed as userId.
            GenericAlertDialog(
                textAccept = stringResource(R.string.continue_text),
                textDismiss = stringResource(R.string.cancel_dialog),
                title = stringResource(R.string.delete_account),
                textContent = stringResource(R.string.delete_account_alert),
                visible = isRefreshing.value,
                onDismiss = viewModel::onDeleteDialogDismiss,
                onConfirm = {
                    viewModel.onDeleteDialogDismiss()
                    val userEmail: String? = viewModel.session.fan?.uuid
                    val sessionToken: String? = viewModel.session.auth?.authToken
                    if (userEmail?.isNotEmpty() == true &&
                        sessionToken?.isNotEmpty() == true
                    ) {

                        viewModel.setLoadingState(
                            ProfileSportsAllianceViewModel.UiLoadingState(
                                loading = true
                            )
                        )
                        viewModel.viewModelScope.launch {
                            when (val res = viewModel
                                .deleteAccountSportsAllianceUseCase
                                .invoke(
                                    userId = userEmail,
                                    accessToken = sessionToken
                                )) {
                                is Result.Failure -> {
                                    // Only the message is lowercased before the substring check,
                                    // so the match depends on the error type string already being
                                    // lowercase.
                                    if (res.error
                                        .message
                                        .lowercase()
                                        .contains(
                                            AuthErrorType.USER_FORBIDDEN_DELETE_ACCOUNT
                                                .getType()
                                        )
                                    ) {
                                        // A forbidden-deletion error raises the busy flag, whose
                                        // snackbar also clears credentials when dismissed; any
                                        // other failure only shows the refreshing snackbar.
                                        viewModel.setBusy(true)
                                    } else {
                                        viewModel.isRefreshing.value = true
                                    }
                                }
                                is Result.Success -> {
                                    // On success, credential clearing is requested from the view
                                    // model.
                                    viewModel.clearCredentials()
                                }
                            }
                            // Runs after either outcome, so the progress bar is removed whether
                            // deletion succeeded or failed.
                            viewModel.setLoadingState(
                                ProfileSportsAllianceViewModel.UiLoadingState(
                                    loading = false
                                )
                            )
                        }
                    } else {
                        viewModel.setBusy(true)
                    }
                }
            )
            if (viewModel.isBusy.value) {
                // Dismissing this snackbar both resets the busy flag and clears credentials.
                ShowSnackbarMessage(
                    scaffoldState,
                    message = stringResource(R.string.login_error_empty_text_first_attempt),
                    actionLabel = SnackbarType.ERROR.key,
                    onDismissed = {
                        viewModel.setBusy(false)
                        viewModel.clearCredentials()
                    }
                )
            }
            if (viewModel.isRefreshing.value) {
                // Dismissing only resets the flag, so this error leaves the session as it is.
                ShowSnackbarMessage(
                    scaffoldState,
                    message = stringResource(R.string.login_error_empty_text_first_attempt),
                    actionLabel = SnackbarType.ERROR.key,
                    onDismissed = {
                        viewModel.isRefreshing.value = false
                    }
                )
            }
        }
    } else {
        // Also reached when the token check gives null, not only false.
        ProfileNotLoggedScreen(viewModel, onBack, onClickLogIn)
    }
}
