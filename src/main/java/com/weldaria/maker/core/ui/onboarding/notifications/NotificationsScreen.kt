/*
 * Builds the notification-settings screen. On entry it loads the user's settings once, then shows
 * error or empty views for the load results. Loaded settings are copied into a state list that the
 * drawer and the save button share, and a successful save navigates to the main screen. The
 * showErrorSnackbar flag picks one of two modes: a back top bar with a snackbar when a save fails,
 * or a top bar with a skip action that sets the loading flag when a save fails. A progress bar
 * covers the content while the view model reports loading.
 */
package com.weldaria.maker.core.ui.onboarding.notifications

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.components2.ProgressBarModule
import app.consent.ButtonSaveChanges
import app.consent.NotificationsDrawer
import app.notification.NotificationSetting
import app.notify.PushLinkHandler
import app.theme.MakerTopBarColor
import app.ui.error.EmptyView
import app.ui.error.ErrorView
import app.ui.topbar.BackTopBar
import common.components.snackbar.SnackbarType
import common.components.snackbar.ShowSnackbarMessage
import com.lfp.rac.R
import app.result.Result
import theme.LocalColors
import theme.LocalColorsOverrides
import theme.getColors
import theme.getSpacings

@Composable
fun NotificationsScreen(
    title: String,
    onBack: () -> Unit,
    navigateToMainScreen: () -> Unit,
    showErrorSnackbar: Boolean = true,
    viewModel: NotificationsViewModel = hiltViewModel(),
    marketingCloud: PushLinkHandler,
    refreshNotifications: Boolean,
    scaffoldState: ScaffoldState
) {
    val isChanged = remember { mutableStateOf(false) }
    // Filled with the loaded settings and handed to both the drawer and the save action
    val changedFlags = remember { mutableStateListOf<NotificationSetting>() }


    // Keying on Unit runs the load once when the screen enters composition, not again on each
    // recomposition; refreshNotifications is passed straight to the view model.
    LaunchedEffect(key1 = Unit) {
        viewModel.getNotificationsForUser(refreshNotifications)
    }

    // Reading saveNotificationsState makes this block recompose whenever the save result changes.
    // A Success holding null is skipped by the safe call, so it does not navigate.
    when (val result = viewModel.saveNotificationsState.value.save) {
        is Result.Success -> result.value?.run {
            // Wrapping navigation in an effect makes it fire once per success instead of on every
            // recomposition.
            LaunchedEffect(Unit) {
                navigateToMainScreen()
            }
        }

        is Result.Failure -> {
            if (showErrorSnackbar) {
                ShowSnackbarMessage(scaffoldState,
                    message = stringResource(id = R.string.nt_error_saving_snackbar),
                    actionLabel = SnackbarType.ERROR.key
                )
            } else {
                // Without the snackbar mode, a failed save turns on the loading flag, which shows
                // the progress bar at the bottom of the content.
                viewModel.mutableLoading.value = true
            }
        }
    }

    Scaffold(
        topBar = {
            if (showErrorSnackbar) {
                // The lambda wraps onBack, so the current onBack is called at click time.
                BackTopBar(title = title, onBack = { onBack() })
            } else {
                MakerTopBarColor(overrideColors = LocalColorsOverrides.current) {
                    NotificationsContent(
                        title = title,
                        onSkip = navigateToMainScreen
                    )
                }
            }
        },
        backgroundColor = LocalColors.current.background,
        content = { padding ->
            Column(
                Modifier
                    .padding(padding)
                    .fillMaxSize()
            ) {
                // This is the only weighted child of the outer column, so it takes all height left
                // after the save button is measured and scrolls within it.
                Column(
                    modifier = Modifier
                        .padding(horizontal = getSpacings().d)
                        .weight(0.7f)
                        .verticalScroll(rememberScrollState())
                ) {
                    // A successful user-settings load draws nothing here. A failure shows an error
                    // view whose button runs ToggleAllNotificationsAction.
                    when (val notificationsForUserResult =
                        viewModel.notificationsForUserState.value.notifications) {
                        is Result.Success -> {}
                        is Result.Failure -> {
                            ErrorView(
                                notificationsForUserResult.value,
                                onButtonClick = ToggleAllNotificationsAction(viewModel, refreshNotifications)
                            )
                        }
                    }
                    when (val notificationResult =
                        viewModel.notificationsState.value.notifications) {
                        is Result.Success -> {
                            notificationResult.value?.run {
                                if (this@run.isNotEmpty()) {
                                    // Keyed on Unit, the copy happens once while this branch stays
                                    // composed. If 3 settings load, changedFlags is cleared and
                                    // then holds those 3, and recomposition does not overwrite
                                    // later changes to the list.
                                    LaunchedEffect(key1 = Unit) {
                                        changedFlags.clear()
                                        changedFlags.addAll(this@run)
                                    }
                                } else {
                                    // An empty list shows the empty view. A null value shows
                                    // nothing.
                                    EmptyView()
                                }
                            }
                        }

                        is Result.Failure -> ErrorView(
                            onButtonClick = ToggleAllNotificationsAltAction(
                                viewModel,
                                refreshNotifications
                            )
                        )
                    }
                    // The drawer and the save action receive the same changedFlags instance, so
                    // both work on one list.
                    NotificationsDrawer(
                        Modifier,
                        isChanged.value,
                        showErrorSnackbar,
                        viewModel,
                        onBack,
                        navigateToMainScreen,
                        marketingCloud,
                        changedFlags
                    )
                }
                // The button is always enabled. isSaveMode follows the same flag that chooses the
                // top bar.
                ButtonSaveChanges(
                    enabled = true,
                    isSaveMode = showErrorSnackbar,
                    onSavePressed = SaveNotificationsAction(
                        changedFlags,
                        navigateToMainScreen,
                        viewModel
                    )
                )
            }

            if (viewModel.loadingState.value.loading) ProgressBarModule(getColors().button.background())
        }
    )
}
