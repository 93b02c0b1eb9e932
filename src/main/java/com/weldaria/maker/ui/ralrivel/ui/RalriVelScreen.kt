/*
 * Builds the pass list screen: a paged flow of items cached in the view model's scope, a top bar
 * with back navigation, and either an error view or the drawer that shows the list. The flow is
 * built once from the use case's session and repository, and paging errors end up in the view
 * model's error state. A validation error appears as a snackbar, and dismissing it logs the user
 * out. The logout result in the clear-credentials state then either navigates back or shows a
 * login error snackbar. Any other error offers a retry that clears the error state and refreshes
 * the paged items.
 */
package com.weldaria.maker.ui.ralrivel.ui

import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import com.lfp.rac.R
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import app.ui.error.ErrorView
import kotlinx.coroutines.launch
import app.ralrivel.compose.SfmcProfileReadyListener
import paging.RalriVelPagingSource
import app.repositories.ErrorResult
import app.result.Result
import common.components.snackbar.ShowSnackbarMessage
import theme.LocalColors
import app.ui.topbar.BackTopBar
import app.ralrivel.usecase.RalriVelCallback
import app.ralrivel.usecase.PagedRalriVelFlow

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun RalriVelScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    viewModel: RalriVelViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onClickNewRalriVel: () -> Unit,
    onClickEditRalriVel: (passId: String) -> Unit,
    telemetry: AnalyticsTracker
) {
    // Because remember has no keys, the pager and its cached flow survive recomposition, and the
    // session values are read only when the screen first enters composition.
    val ralriVelFlow = remember {
        val getRalriVelUseCase = viewModel.getRalriVelUseCase
        val session = getRalriVelUseCase.session
        // With no signed-in user, an empty token is passed on to the paging source.
        val userId = session.auth?.authToken ?: ""
        val isDruidEnabled = session.config.useDruid
        // Paging errors are reported through the view model's error state
        val callback = RalriVelCallback(ErrorStateUpdater(viewModel))
        val repository = getRalriVelUseCase.profileRepository
        // The prefetch distance is 10 * 1.5 = 15 items, so a new page is requested once the user
        // is within 15 items of the loaded end, and the page size of 10 is also passed to the
        // paging source.
        PagedRalriVelFlow(
            Pager(
                config = PagingConfig(pageSize = 10, prefetchDistance = (10 * 1.5F).toInt())
            ) {
                // The factory builds a new paging source on every refresh, and each one gets the
                // same captured repository, flags and callback.
                // The wallet takes the Druid token as it is and any other token as a Bearer token.
                RalriVelPagingSource(10, repository.subscriptionKey(), if (isDruidEnabled) userId else "Bearer $userId", repository.settingsApi, callback)
            }.flow
        ).cachedIn(viewModel.viewModelScope)
    }.collectAsLazyPagingItems()

    // This state is read during composition, so the branch is checked again on every
    // recomposition.
    if (viewModel.clearCredentialsState.value.clearCredentials is Result.Success) {
        // The safe cast repeats the check above to get a typed Success, and a Success holding null
        // leads to no navigation.
        val success =
            viewModel.clearCredentialsState.value.clearCredentials as? Result.Success
        if (success?.value != null) {
            // Keyed on Unit, the effect calls onBack once while this branch stays in composition,
            // not on every recomposition.
            LaunchedEffect(Unit) {
                onBack()
            }
        }
    } else if (viewModel.clearCredentialsState.value.clearCredentials is Result.Failure) {
        // Any Failure from logout shows the same fixed login error text, and the empty trailing
        // lambda means nothing else happens when the snackbar is dismissed.
        ShowSnackbarMessage(
            scaffoldState = scaffoldState,
            message = stringResource(R.string.login_error_empty_text_first_attempt)
        ) {}
    }

    Scaffold(
        topBar = {
            BackTopBar(
                title = stringResource(id = R.string.digital_pass),
                onBack = {
                    onBack()
                }
            )
        }, backgroundColor = LocalColors.current.background().primary()
    ) {
        // While the error flag is set, the list is not shown at all and only an error view
        // appears.
        if (viewModel.errorState.value.error) {
            when (val e = viewModel.errorState.value.errorType) {
                is ErrorResult.ValidationError -> ErrorView(
                    error = e,
                    scaffoldState = scaffoldState,
                    onSnackbarDismissed = {
                        viewModel.viewModelScope.launch {
                            // The Druid refresh token is deleted before logout, and the logout
                            // result is then written to the clear-credentials state, which drives
                            // the navigation branch above.
                            if (viewModel.session.config.useDruid) viewModel.deleteDruidRefreshTokenUseCase.invoke()
                            val clearCredentials = viewModel.logoutUseCase()
                            viewModel.clearCredentialsState.value =
                                RalriVelViewModel.UiClearCredentialsState(clearCredentials)
                            // After logout, a non-empty guest uuid is passed to the marketing SDK
                            // through a listener, and a null or empty uuid skips this step.
                            viewModel.session.guest?.uuid?.let {
                                if (it.isNotEmpty()) {
                                    SFMCSdk.requestSdk(SfmcProfileReadyListener(it))
                                }
                            }
                        }
                    }
                )

                else -> ErrorView(
                    error = e,
                    onButtonClick = {
                        viewModel.errorState.value = RalriVelViewModel.UiErrorPagedState()
                        ralriVelFlow.refresh()
                    }
                )
            }
        } else {
            // Without an error, the drawer receives the same paged items that the retry path
            // refreshes.
            RalriVelDrawer(
                navController,
                scaffoldState,
                viewModel,
                ralriVelFlow,
                onClickNewRalriVel,
                onClickEditRalriVel,
                telemetry
            )
        }
    }
}
