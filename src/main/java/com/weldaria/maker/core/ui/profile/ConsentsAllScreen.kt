/*
 * Shows the user's consents in a scrollable list with a select-all switch, and handles saving
 * them, retrying, and opening legal texts. On each recomposition it reads several result states
 * from ConsentsAllViewModel: clearing credentials, loading consents, fan-me and guest consent
 * lists, the two save calls, and the privacy policy. Each state either fills the local consent
 * list, shows an error view, or calls onClickConfirm to leave the screen. The action objects read
 * and change that list through one shared holder. Dialogs and a full-screen progress bar are drawn
 * over the content according to flags kept in this composable.
 */
package com.weldaria.maker.core.ui.profile

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.di2.drawConsents
import app.di2.getPrivacyPolicyContentCoroutine
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import com.weldaria.maker.core.ui.profile.ui.consents.DisplaySaveChangesPrivacyPolicy
import com.lfp.rac.R
import app.components2.GenericAlertDialog
import app.components2.ProgressBarFullScreen
import app.consents.Consents
import app.repositories.ErrorResult
import app.ui.error.ErrorView
import kotlinx.coroutines.launch
import app.result.Result
import common.components.snackbar.ShowSnackbarMessage
import theme.LocalColors

/**
 * navigateWhenEmpty does two things: an empty filtered consent list calls onClickConfirm straight
 * away, and the bottom panel is 100dp high instead of 180dp.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@ExperimentalMaterialApi
@Composable
fun ConsentsAllScreen(
        scaffoldState: ScaffoldState,
        model: ConsentsAllViewModel = hiltViewModel(),
        onClickConfirm: () -> Unit,
        onClickTermConditions: (String) -> Unit,
        navigateWhenEmpty: Boolean)
        {

    // This is the checked state of SwitchSelectAllButton, and ToggleAllConsentsAction also
    // receives it; nothing else here reads it.
    val showSheet = remember { mutableStateOf(false) }
    var legalText by remember { mutableStateOf("") }
    // Remembered so rows survive recomposition; only the fan-me and guest success branches add to
    // it, through addAll.
    val consentsList = remember {
        mutableStateListOf<Consents>()
    }
    // When true, the privacy policy dialog inside the Scaffold is shown; both of its buttons reset
    // it to false.
    val rejectIt = remember { mutableStateOf(false) }
    // The actions below read and write the list through this holder.
    val consentsRef = remember { Ref.ObjectRef<SnapshotStateList<Consents>>().apply { element = consentsList } }
    // Drives the consent-required alert at the end; SubmitConsentsAction receives it, and both
    // alert buttons reset it.
    val consentItAll = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetState =
            rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // A success with a null value keeps the user on the screen; only a non-null value navigates.
    when (val result = model.clearCredentialsState.value.clearCredentials) {
        is Result.Success -> {
            result.value?.let {
                // Navigates only once while this call site stays in the composition
                remember { onClickConfirm() }
            }
        }
        is Result.Failure -> {
            // Composed on every recomposition while the state stays Failure, so the snackbar
            // follows that state rather than firing once.
            ShowSnackbarMessage(scaffoldState, stringResource(id = R.string.error_unknown_text)) {}
        }
    }

    when (val result = model.consentsState.value.consents) {
        is Result.Success -> {}
        is Result.Failure -> {
            // The retry runs in the view model's scope, so it keeps running if this composable
            // leaves the composition.
            ErrorView(result.value, onButtonClick = { model.viewModelScope.launch { GetConsentsCoroutine(model)() } })
        }
    }

    when (val result = model.fanMeConsentsState.value.fanMeConsents) {
        is Result.Success -> {
            // The Unit key runs the block once per entry into this branch, so a later
            // recomposition does not append the same rows again.
            result.value?.let { list ->
                LaunchedEffect(key1 = Unit, block = {
                    val consentsToFanMeOrGuest = model.filterConsents(list)
                    if (consentsToFanMeOrGuest.isNotEmpty()) {
                        // Appends instead of replacing: if fan-me and guest both succeed, both
                        // filtered lists end up in the list. For example, 3 filtered fan-me
                        // consents give 3 rows, and 0 with navigateWhenEmpty set calls
                        // onClickConfirm instead.
                        consentsList.addAll(consentsToFanMeOrGuest)
                    } else if (navigateWhenEmpty) {
                        onClickConfirm()
                    }
                })
            }
        }
        is Result.Failure -> {
            val errorResult = result.value
            // A network error shows the snackbar form and refetches fan-me consents when the
            // snackbar is dismissed; other errors show a button that calls hasSessionToken.
            if (errorResult is ErrorResult.NetworkError) {
                ErrorView(errorResult, scaffoldState, onSnackbarDismissed = { model.getFanMeConsents() })
            } else {
                ErrorView(errorResult, onButtonClick = { model.hasSessionToken() })
            }
        }
    }

    when (val result = model.guestConsentsState.value.guestConsents) {
        is Result.Success -> {
            result.value?.let { list ->
                LaunchedEffect(key1 = Unit, block = {
                    val consentsToFanMeOrGuest = model.filterConsents(list)
                    if (consentsToFanMeOrGuest.isNotEmpty()) {
                        consentsList.addAll(consentsToFanMeOrGuest)
                    } else if (navigateWhenEmpty) {
                        onClickConfirm()
                    }
                })
            }
        }
        is Result.Failure -> {
            // The retry button refetches only the guest list.
            ErrorView(result.value, onButtonClick = { model.getGuestConsents() })
        }
    }

    when (val result = model.putFanMeConsentsState.value.putFanMeConsents) {
        is Result.Success -> {
            result.value?.let {
                // The null key makes navigation run once while this success branch stays composed.
                LaunchedEffect(key1 = null, block = {
                    onClickConfirm()
                })
            }
        }
        is Result.Failure -> {
            // A validation error keeps the user here to fix their choices, while any other save
            // failure still moves on through onClickConfirm.
            if (result.value is ErrorResult.ValidationError) {
                coroutineScope.launch { }
            } else {
                LaunchedEffect(key1 = null, block = {
                    onClickConfirm()
                })
            }
        }
    }

    when (val result = model.putGuestState.value.result) {
        is Result.Success -> {
            result.value?.let {
                LaunchedEffect(key1 = null, block = {
                    onClickConfirm()
                })
            }
        }
        is Result.Failure -> {
            val errorResult = result.value
            // A network error shows a snackbar and keeps the screen; a validation error keeps it
            // silently; every other failure navigates on, as a success does.
            if (errorResult is ErrorResult.NetworkError) {
                ErrorView(errorResult, scaffoldState, onSnackbarDismissed = {})
            } else if (errorResult !is ErrorResult.ValidationError) {
                LaunchedEffect(key1 = null, block = {
                    onClickConfirm()
                })
            }
        }
    }

    when (val result = model.privacyPolicyState.value.privacyPolicy) {
        is Result.Success -> {
            result.value?.let {
                // Runs once per entry into this branch, copying the description and opening the
                // bottom sheet in the composable's own scope.
                LaunchedEffect(key1 = null, block = {
                    legalText = it.description
                    coroutineScope.launch { bottomSheetState.show() }
                })
            }
        }
        is Result.Failure -> {}
    }
    Scaffold(
            topBar = {},
            backgroundColor = LocalColors.current.background
    ) {
        // The 0.7 weight lets the consent area take the space left over, while the save panel
        // below keeps its fixed height. The panel gets the submit, retry and legal-page actions
        // plus a lambda that opens the privacy policy dialog.
        Column(
                modifier = Modifier
                        .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                content = {
                    Box(modifier = Modifier.weight(0.7f)) {
                        // The select-all switch and the rows scroll together. drawConsents gets a
                        // flag that is true whenever hasSessionToken() is not true, including
                        // null. Row toggles go through ToggleConsentAction on the shared list
                        // holder.
                        Column(
                                modifier = Modifier
                                        .verticalScroll(rememberScrollState())
                                        .fillMaxSize(),
                                verticalArrangement = Arrangement.Top,
                                content = {
                                    Column(
                                            horizontalAlignment = Alignment.CenterHorizontally,
                                            verticalArrangement = Arrangement.Center,
                                            content = {
                                                Box(modifier = Modifier.padding(16.dp, 24.dp)) {
                                                    SwitchSelectAllButton(showSheet.value, ToggleAllConsentsAction(showSheet, model, consentsRef))
                                                }
                                                drawConsents(
                                                        consentsList,
                                                        false,
                                                        model.hasSessionToken() != true
                                                , ToggleConsentAction(consentsRef, model))
                                            }
                                    )
                                }
                        )
                    }
                    DisplaySaveChangesPrivacyPolicy(
                            Modifier.height(if (navigateWhenEmpty) 100.dp else 180.dp),
                            navigateWhenEmpty,
                            {},
                            SubmitConsentsAction(consentItAll, model, consentsRef),
                            RetryConsentsAction(model),
                            { rejectIt.value = true },
                            OpenLegalPageAction(onClickTermConditions, model))
                },
        )
        // The dialog is composed only while rejectIt is true. Closing it drops rejectText and its
        // effect, so each opening loads the policy text again.
        if (rejectIt.value) {
            var rejectText by remember { mutableStateOf("") }
            // A null result is shown as an empty body instead of failing.
            LaunchedEffect(key1 = Unit) { rejectText = model.getPrivacyPolicyContentCoroutine() ?: "" }
            GenericAlertDialog(textAccept = stringResource(id = R.string.dp_button_accept), title = stringResource(id = R.string.privacy_policy), textContent = rejectText, visible = true, onDismiss = { rejectIt.value = false }, onConfirm = { rejectIt.value = false })
        }
    }
    // Composed after the Scaffold so it is drawn on top of it while either save call is loading.
    if (model.putGuestState.value.loading || model.putFanMeConsentsState.value.loading) {
        ProgressBarFullScreen()
    }
    // Always composed, with visibility taken from consentItAll, so setting that flag is all it
    // takes to show the alert.
    GenericAlertDialog(
            textAccept = stringResource(id = R.string.dp_button_accept),
            title = stringResource(id = R.string.alert_title),
            textContent = stringResource(id = R.string.consent_required_error),
            visible = consentItAll.value,
            onConfirm = { consentItAll.value = false },
            onDismiss = { consentItAll.value = false })

}
