/*
 * Shows a privacy policy loaded by PrivacyPolicyViewModel inside a scaffold, with behaviour
 * switched by canGoBack. PrivacyPolicyScreen reads the view model's state and branches on its
 * Result: a success with data goes to PrivacyPolicyDrawer, and a failure either shows a retryable
 * error view or calls onClickConfirm. The drawer renders the HTML description, opens a dialog with
 * the full content when the in-text policy link is clicked, and navigates on external links. With
 * canGoBack false there is no back bar and a confirm button ends the screen through
 * onClickConfirm.
 */
package com.weldaria.maker.core.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.lfp.rac.R
import components.ContentBox
import app.components2.WebViewText
import app.di2.PrivacyPolicyComposables
import dialog.ContentDialog
import app.ui.error.ErrorView
import kotlinx.coroutines.launch
import app.onboarding3.PrivacyPolicy
import app.result.Result
import app.theme.MakerTopBarColor
import theme.LocalColors
import theme.LocalColorsOverrides
import theme.LocalTypography
import theme.getColors
import theme.getObjectStyle
import theme.getSpacings
import app.ui.topbar.BackTopBar

@Composable
fun PrivacyPolicyDrawer(
    privacyPolicy: PrivacyPolicy,
    privacyPolicyViewModel: PrivacyPolicyViewModel,
    canGoBack: Boolean,
    navController: NavController,
    onClickConfirm: () -> Unit
) {
    // Dialog flag, set true by the policy link in the HTML and reset by the dialog's dismiss
    // lambda; remember keeps it across recompositions only.
    val showDialog = remember { mutableStateOf(false) }
    val privacyPolicyText = LocalTypography.current.body10
    // Resolved here because stringResource is composable and cannot run inside the click lambda;
    // the string itself is then used as the navigation route.
    val linkText = stringResource(id = R.string.legal_conditions)
    // The column scrolls, so long HTML can exceed the screen height; Arrangement.Center only has
    // an effect when the content is shorter than the viewport.
    Column(
        modifier = Modifier
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ContentBox(
            modifier = Modifier
                .background(color = getColors().background)
                .padding(horizontal = getSpacings().horizontal),
        ) {
            // The view model's session config is passed straight through to the HTML renderer
            // along with both link callbacks.
            WebViewText(
                html = privacyPolicy.description,
                style = privacyPolicyText,
                config = privacyPolicyViewModel.session.config,
                onPrivacyPolicyClick = {
                    showDialog.value = true
                },
                onExternalLinkClick = {
                    navController.navigate(linkText)
                }
            )
        }


        // With canGoBack true the top bar's back action is the exit, so the confirm button is
        // shown only when there is no way back.
        if (!canGoBack) {
            Button(
                onClick = { onClickConfirm.invoke() },
                modifier = Modifier
                    .padding(bottom = 16.dp, start = 16.dp, end = 16.dp)
                    .height(48.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(getObjectStyle().corners.medium()),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = getColors().chip.background,
                    contentColor = getColors().chip.text
                ),
                content = PrivacyPolicyComposables.privacyPolicyButton
            )
        }
    }

    // Drawn outside the scrolling column, so the dialog does not scroll with the policy text; its
    // trailing lambda closes it.
    if (showDialog.value) {
        ContentDialog(
            content = privacyPolicy.content
        ) {
            showDialog.value = false
        }
    }
}

/**
 * When canGoBack is false the screen must be confirmed: no back bar, a confirm button, and a
 * failed load skips ahead through onClickConfirm.
 */
@Composable
fun PrivacyPolicyScreen(
    scaffoldState: ScaffoldState,
    model: PrivacyPolicyViewModel = hiltViewModel(),
    canGoBack: Boolean = false,
    navController: NavController,
    onClickConfirm: () -> Unit
) {
    // Reading value during composition subscribes this screen, so each reassignment of
    // privacyPolicyState recomposes it.
    val state = model.privacyPolicyState.value
    Scaffold(
        modifier = Modifier,
        topBar = {
            if (canGoBack) {
                BackTopBar(
                    title = stringResource(R.string.privacy_policy),
                    onBack = {
                        navController.popBackStack()
                    }
                )
            } else {
                MakerTopBarColor(
                    LocalColorsOverrides.current,
                    PrivacyPolicyComposables.privacyPolicyTopBar
                )
            }
        },
        backgroundColor = LocalColors.current.screenBackground,
        content = { _ ->
            when (val result = state.privacyPolicy) {
                is Result.Success -> {
                    // A success whose data is null leaves the content area empty.
                    result.data?.let {
                        PrivacyPolicyDrawer(
                            privacyPolicy = it,
                            privacyPolicyViewModel = model,
                            canGoBack = canGoBack,
                            navController = navController,
                            onClickConfirm = onClickConfirm
                        )
                    }
                }
                is Result.Failure -> {
                    // Without a way back, a failed load simply continues the flow.
                    if (canGoBack) {
                        // Retry replaces the whole state twice, first with a loading UiState and
                        // then with a new UiState holding the use case result, so a second failure
                        // lands back in this branch.
                        ErrorView(
                            error = result.error,
                            scaffoldState = scaffoldState,
                            onButtonClick = {
                                model.viewModelScope.launch {
                                    model.privacyPolicyState.value =
                                        PrivacyPolicyViewModel.UiState(loading = true)
                                    // The use case is called with the current language's locale,
                                    // and the call runs in viewModelScope rather than in the
                                    // composition.
                                    val info =
                                        model.getPrivacyPolicyUseCase.invoke(model.language.locale)
                                    model.privacyPolicyState.value =
                                        PrivacyPolicyViewModel.UiState(privacyPolicy = info)
                                }
                            }
                        )
                    } else {
                        // Keyed on result, so onClickConfirm runs once per failure value instead
                        // of on every recomposition; a different failure value starts it again.
                        LaunchedEffect(result) {
                            onClickConfirm.invoke()
                        }
                    }
                }
            }

        }
    )
}
