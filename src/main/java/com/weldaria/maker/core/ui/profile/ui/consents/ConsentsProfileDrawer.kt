/*
 * Renders the profile screen where a fan-me user or a guest reviews and saves consents, together
 * with the helpers it uses. ConsentsProfileDrawer delegates to GetConsentsToFanMeOrGuest. That
 * function watches several ViewModel result states during composition, loads fetched consents into
 * an editable snapshot list and a non-observable baseline list, and answers failures with error
 * views, snackbars or the bottom sheet. Edits change only the snapshot list; hasChangedConsents
 * compares it with the baseline to enable saving. The accepted and rejected id lists built from it
 * are sent through putFanMeConsents or putGuestUser. Both lists must stay index-aligned, because
 * edits find a position in the baseline and write to that same position in the snapshot list.
 */
package com.weldaria.maker.core.ui.profile.ui.consents

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lfp.rac.R
import app.result.Result
import app.components2.ProgressBarModule
import app.components2.GenericAlertDialog
import app.repositories.ErrorResult
import app.di2.drawConsents
import app.ui.error.ErrorView
import kotlinx.coroutines.launch
import app.consents.Consents
import common.components.snackbar.ShowSnackbarMessage
import theme.Theme
import config.UserType
import app.fenbevik.buildUnderlinedText
import com.weldaria.maker.core.ui.profile.SwitchSelectAllButton

// Compares every consent with its last match in the auxiliar list by consentId.
fun hasChangedConsents(
    generalConsents: List<Consents>,
    auxiliarConsents: List<Consents>,
): Boolean {
    // Starts false, so an empty generalConsents returns false without reading auxiliarConsents.
    var hasChanged = false
    // Every consentId here must exist in auxiliarConsents, since last with a predicate throws
    // NoSuchElementException when nothing matches. The loop never stops early, even after a
    // difference is found.
    generalConsents.forEach { i ->
        auxiliarConsents.last { j ->
            i.consentId == j.consentId
        }.apply {
            // Only isConsent is compared. Example: general [a=true, b=false] against baseline
            // [a=true, b=true] sets the flag at b, so the result is true.
            if (i.isConsent != this.isConsent) {
                hasChanged = true
            }
        }
    }

    return hasChanged
}

/**
 * Draws a stateless toggle. The caller owns checked and must feed the new value back, because a
 * tap only reports !checked through onChangeSwitch. With the defaults the thumb radius is 14/2 - 2
 * = 5dp, and its center moves between 5 + 2 = 7dp when off and 26 - 5 - 2 = 19dp when on.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun SwitchOwn(
    checked: Boolean,
    scale: Float = 2f,
    width: Dp = 26.dp,
    height: Dp = 14.dp,
    trackColor: Color = Theme.colors.primary,
    thumbColor: Color = Theme.colors.text.secondary,
    padding: Dp = 2.dp,
    onChangeSwitch: (Boolean) -> Unit
) {
    val thumbRadius = height / 2 - padding

    // The targets are converted to pixels because the Canvas below positions the circle in pixels.
    // This keeps the thumb padding away from whichever end it rests at.
    val targetTextX = if (checked) {
        LocalDensity.current.run { (width - thumbRadius - padding).toPx() }
    } else {
        LocalDensity.current.run { (thumbRadius + padding).toPx() }
    }

    // Animates toward the new target whenever checked flips, so the thumb slides rather than
    // jumps.
    val textX = animateFloatAsState(
        targetValue = targetTextX
    )
    // scale enlarges only the drawing. Layout still reserves just width by height (26 by 14dp by
    // default), so at scale 2 the drawn switch extends past those bounds.
    Canvas(modifier = Modifier
        .padding(end = 8.dp)
        .size(width, height)
        .scale(scale)
        .pointerInput(Unit) {
            detectTapGestures(
                onTap = {
                    onChangeSwitch(!checked)
                }
            )
        }) {

        // The track color follows checked: trackColor when on, thumbColor when off.
        drawRoundRect(
            color = if (checked) trackColor else thumbColor,
            cornerRadius = CornerRadius(10.dp.toPx(), 10.dp.toPx())
        )

        // The thumb is always white and vertically centered; only its x position animates.
        drawCircle(
            color = Color.White,
            radius = thumbRadius.toPx(),
            center = Offset(x = textX.value, y = size.height / 2)
        )
    }
}

/**
 * Collects the ids of accepted consents in list order. An empty list yields an empty result, and a
 * repeated consentId appears once per occurrence.
 */
fun getAcceptedConsentIds(consents: List<Consents>): java.util.ArrayList<String> {

    val hashList = arrayListOf<String>()
    if (consents.isNotEmpty()) {
        consents.forEach { i ->
            if (i.isConsent) hashList.add(i.consentId)
        }
    }
    return hashList
}

/**
 * Mirror of getAcceptedConsentIds for isConsent false, so together the two results place each
 * consent in exactly one list. Example: [a=true, b=false, c=true] gives accepted [a, c] and
 * rejected [b].
 */
fun getRejectedConsentIds(consents: List<Consents>): java.util.ArrayList<String> {

    val hashList = arrayListOf<String>()
    if (consents.isNotEmpty()) {
        consents.forEach { i ->
            if (i.isConsent.not()) hashList.add(i.consentId)
        }
    }
    return hashList
}

/**
 * Both ViewModels default to Hilt-provided instances, and callers may pass their own. The progress
 * overlay is composed after the content, so it is drawn on top of it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConsentsProfileDrawer(
    scaffoldState: ScaffoldState,
    showFanMeConsents: Boolean,
    showGuestConsents: Boolean,
    onClickToHome: () -> Unit,
    onClickToEditProfile: () -> Unit,
    hiltViewModel: ConsentsViewModel = hiltViewModel(),
    hiltViewModelGuest: PutGuestUserViewModel = hiltViewModel(),
    modalBottomSheetState: ModalBottomSheetState?
) {

    GetConsentsToFanMeOrGuest(
        hiltViewModel = hiltViewModel,
        hiltViewModelGuest = hiltViewModelGuest,
        showFanMeConsents = showFanMeConsents,
        showGuestConsents = showGuestConsents,
        onClickToHome = onClickToHome,
        onClickToEditProfile = onClickToEditProfile,
        modalBottomSheetState = modalBottomSheetState,
        scaffoldState = scaffoldState
    )

    // Reading each state's value here subscribes this composable. The overlay therefore shows
    // while any of the five states reports loading and goes away when none does.
    if (hiltViewModel.uiState.value.loading ||
        hiltViewModel.guestConsentsState.value.loading ||
        hiltViewModel.fanMeConsentsState.value.loading ||
        hiltViewModelGuest.uiState.value.loading ||
        hiltViewModel.putFanMeConsentsState.value.loading
    ) {
        ProgressBarModule(iconTint = Theme.colors.primary)
    }
}

/**
 * Draws a divider and a full-width save button. The button is enabled when either flag is true, so
 * isLoading = true keeps it clickable even with no changes.
 */
@Composable
fun ButtonSaveChanges(
    isLoading: Boolean = false,
    isChanged: Boolean = false,
    onClick: () -> Unit,
) {
    Divider(
        color = Theme.colors.dimension.dividerColor
    )
    Box(
        modifier = Modifier
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Button(
            onClick = {
                onClick()
            },
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp
                )
                .height(48.dp)
                .fillMaxWidth(),
            enabled = isChanged || isLoading,
            shape = RoundedCornerShape(Theme.shapes.button.cornerRadius),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Theme.colors.button.background,
                contentColor = Theme.colors.button.content,
                disabledBackgroundColor = Theme.colors.chip.disabledBackground,
                disabledContentColor = Theme.colors.button.content
            )
        ) {
            Text(text = stringResource(id = R.string.save_changes))
        }
    }
}

/**
 * Save area for the onboarding flow. While the policy is not accepted, a row with the terms and
 * privacy texts and a switch appears above the button, and the button stays disabled until that
 * switch is on.
 */
@Composable
fun DisplaySaveChangesPrivacyPolicy(
    modifier: Modifier = Modifier,
    isPolicyAccepted: Boolean,
    onClickToHome: () -> Unit,
    onSavePressed: () -> Unit,
    markOnBoardingSaved: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
    onClickTermsConditions: () -> Unit,
) {
    // Holds only the switch position. Because it is remembered, it survives recomposition but
    // resets when this composable leaves composition.
    val currentColor = remember { mutableStateOf(false) }
    Column(
        modifier = modifier
                .fillMaxWidth()
                .background(
                    color = Theme.colors.background
                ),
        verticalArrangement = Arrangement.Top
    ) {
        Divider(color = Theme.colors.dimension.dividerColor)
        if (isPolicyAccepted.not()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(2f)
                ) {
                    // Each text is clickable as a whole, not only its underlined part.
                    Text(
                        text = buildUnderlinedText(
                            context = LocalContext.current,
                            textRes = R.string.policy_accept_text_p1_android,
                            underlinedRes = R.string.policy_accept_text_p2_android
                        ),
                        modifier = Modifier
                            .padding(end = 18.dp)
                            .clickable {
                                onClickTermsConditions()
                            },
                        color = Theme.colors.text.main,
                        style = Theme.typography.body
                    )
                    Text(
                        text = buildUnderlinedText(
                            context = LocalContext.current,
                            textRes = R.string.policy_accept_text_p3_android,
                            underlinedRes = R.string.policy_accept_text_p4_android
                        ),
                        modifier = Modifier
                            .padding(end = 18.dp)
                            .clickable {
                                onClickPrivacyPolicy()
                            },
                        color = Theme.colors.text.main,
                        style = Theme.typography.body
                    )
                }
                SwitchOwn(
                    checked = currentColor.value,
                    onChangeSwitch = {
                        currentColor.value = !currentColor.value
                    }
                )
            }
        }
        // The row and this box share the column's leftover height by weights 1 and 0.7, giving the
        // row about 59% and the box about 41%. Once the policy is accepted, the box is the only
        // weighted child and takes all of it.
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .weight(if (isPolicyAccepted) 1f else 0.7f),
            contentAlignment = Alignment.Center
        ) {
            // On click the callbacks run in this order: mark onboarding saved, navigate home, then
            // onSavePressed.
            Button(
                onClick = {
                    markOnBoardingSaved()
                    onClickToHome()
                    onSavePressed()
                },
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .height(48.dp)
                    .fillMaxWidth(),
                enabled = isPolicyAccepted || currentColor.value,
                shape = RoundedCornerShape(Theme.shapes.button.cornerRadius),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Theme.colors.button.background,
                    contentColor = Theme.colors.button.content,
                    disabledBackgroundColor = Theme.colors.chip.disabledBackground,
                    disabledContentColor = Theme.colors.button.content
                )
            ) {
                Text(text = stringResource(R.string.save_changes))
            }
        }
    }
}

/**
 * Holds the editing state and reacts to each ViewModel result during composition. Handlers that
 * must fire once are wrapped in remember, which runs its block only the first time that branch
 * composes. This stops recomposition from repeating navigation or requests.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun GetConsentsToFanMeOrGuest(
    hiltViewModel: ConsentsViewModel,
    hiltViewModelGuest: PutGuestUserViewModel,
    showFanMeConsents: Boolean,
    showGuestConsents: Boolean,
    onClickToHome: () -> Unit,
    onClickToEditProfile: () -> Unit,
    modalBottomSheetState: ModalBottomSheetState?,
    scaffoldState: ScaffoldState
) {
    val consentsClient = remember { mutableStateMapOf<String, Boolean>() }
    val scope = rememberCoroutineScope()
    // Position of the select-all switch; the value alone changes no consent.
    var hasChangedState by remember { mutableStateOf (false) }
    // Snapshot list shown by drawConsents; replacing an element recomposes what reads it.
    val generalConsents = remember { mutableStateListOf<Consents>() }
    // Lets the bottom sheet open automatically at most once while this composable stays composed,
    // whichever save fails first with DspError.
    var autoShow by remember { mutableStateOf(true) }
    // A plain ArrayList, so writes to it cause no recomposition. It keeps the loaded values as the
    // baseline for hasChangedConsents and as the index map for edits.
    val auxiliarGeneralConsents = remember { ArrayList<Consents>() }
    // True while generalConsents differs from the baseline; it enables the save button.
    var initialHasChangedState by remember { mutableStateOf(false) }
    val loadingState by hiltViewModel.loading.collectAsState()
    // Visibility of the required-consent alert at the end.
    var showFullScreenAlert by remember { mutableStateOf(false) }

    val clearCredentialsState by hiltViewModel.clearCredentialsState
    // This screen requests clearCredentials when a validation-error snackbar is dismissed and
    // after a successful fan-me update. A success with data then leads home.
    clearCredentialsState.clearCredentials.also {
        when (it) {
            is Result.Success -> {
                if (it.data != null) {
                    // remember makes onClickToHome run only on this branch's first composition,
                    // not on every recomposition.
                    remember { onClickToHome() }
                }
            }

            is Result.Failure -> {
                ShowSnackbarMessage(scaffoldState,
                    message = stringResource(id = R.string.error_unknown_text),
                    onDismissed = {}
                )
            }
        }
    }

    val guestUserState by hiltViewModelGuest.uiState
    // Result of putGuestUser, called from the save button for non-fan-me users.
    guestUserState.result.also {
        when (it) {
            is Result.Success -> {
                if (it.data != null) {
                    consentsClient.clear()
                }
            }
            is Result.Failure -> {
                if (it.error is ErrorResult.DspError) {
                    // Launched from composition, so each recomposition in this branch starts a
                    // coroutine. autoShow lets show be called only once, and it turns false only
                    // after show returns.
                    scope.launch {
                        if (autoShow) {
                            modalBottomSheetState?.show()
                            autoShow = false
                        }
                    }
                }
                // Runs once when the failure first composes: it clears consentsClient and requests
                // the fan-me consents again.
                remember {
                    consentsClient.clear()
                    hiltViewModel.getFanMeConsents()
                }
            }
        }
    }

    val putFanMeState by hiltViewModel.putFanMeConsentsState
    // Result of putFanMeConsents, called from the save button for fan-me users.
    putFanMeState.putFanMeConsents.also {
        when (it) {
            is Result.Success -> {
                if (it.data != null) {
                    consentsClient.clear()
                }
            }
            is Result.Failure -> {
                it.error.let { error ->
                    if (error is ErrorResult.ValidationError) {
                        // A validation error shows a snackbar, and dismissing it clears
                        // credentials. That leads home through the clearCredentialsState branch
                        // above.
                        ErrorView(
                            error = error,
                            scaffoldState = scaffoldState,
                            onSnackbarDismissed = {
                                hiltViewModel.clearCredentials()
                            }
                        )
                    } else {
                        if (error is ErrorResult.DspError) {
                            scope.launch {
                                if (autoShow) {
                                    modalBottomSheetState?.show()
                                    autoShow = false
                                }
                            }
                        }
                    // Reached only for errors other than ValidationError. It runs once, clearing
                    // consentsClient and requesting the guest consents.
                    remember {
                        consentsClient.clear()
                        hiltViewModel.getGuestConsents()
                        }
                    }
                }
            }
        }
    }

    val consentsState by hiltViewModel.uiState
    consentsState.consents.also {
        when (it) {
            is Result.Success -> {}
            is Result.Failure -> {
                // A failed general consents load shows an error view whose button retries
                // getConsents; success needs no handling here.
                ErrorView(
                    error = it.error,
                    onButtonClick = { hiltViewModel.getConsents() }
                )
            }
        }
    }

    val guestConsentsState by hiltViewModel.guestConsentsState
    guestConsentsState.guestConsents.also {
        when (it) {
            is Result.Success -> {
                // With a null key, the effect runs once while this branch stays composed, and
                // again only if the branch leaves and re-enters composition. Each run replaces the
                // contents of both lists. auxiliarGeneralConsents receives the same
                // elements as generalConsents. Edits only replace elements of generalConsents, so
                // the auxiliar list keeps the loaded values as the baseline.
                it.data?.let { gConsents ->
                    LaunchedEffect(null, block = {
                        generalConsents.clear()
                        auxiliarGeneralConsents.clear()
                        generalConsents.addAll(
                            hiltViewModel.applyConsents(
                                consentsGuest = gConsents
                            )
                        )
                        auxiliarGeneralConsents.addAll(generalConsents)
                    })
                }
            }

            is Result.Failure -> {
                // Validation errors end in clearing credentials after the snackbar, while other
                // errors offer a retry of getGuestConsents.
                it.error.let { error ->
                    if (error is ErrorResult.ValidationError) {
                        ErrorView(
                            error = error,
                            scaffoldState = scaffoldState,
                            onSnackbarDismissed = {
                                hiltViewModel.clearCredentials()
                            }
                        )
                    } else {
                        ErrorView(
                            error = error,
                            onButtonClick = { hiltViewModel.getGuestConsents() }
                        )
                    }
                }
            }
        }
    }

    val fanMeConsentsState by hiltViewModel.fanMeConsentsState
    fanMeConsentsState.fanMeConsents.also {
        when (it) {
            is Result.Success -> {
                // Unlike the guest branch, the baseline comes from a second applyConsents call
                // instead of a copy of generalConsents. That call must return the same order,
                // since edits match by index.
                it.data?.let { fConsents ->
                    LaunchedEffect(null, block = {
                        generalConsents.clear()
                        auxiliarGeneralConsents.clear()
                        generalConsents.addAll(
                            hiltViewModel.applyConsents(
                                consentsGuest = fConsents
                            )
                        )
                        auxiliarGeneralConsents.addAll(
                            hiltViewModel.applyConsents(
                                consentsGuest = fConsents
                            )
                        )
                    })
                }
            }

            is Result.Failure -> {
                // A failed fan-me load shows an error view whose button retries getFanMeConsents.
                ErrorView(
                    error = it.error,
                    onButtonClick = { hiltViewModel.getFanMeConsents() }
                )
            }
        }
    }

    val updateUserState by hiltViewModel.fanMeState
    // After a successful fan-me update, credentials are cleared once, and the
    // clearCredentialsState branch above then navigates home.
    updateUserState.fanUser.also {
        when(it) {
            is Result.Success -> {
                if (it.data != null) {
                    remember { hiltViewModel.clearCredentials() }
                }
            }

            is Result.Failure -> {
                ShowSnackbarMessage(scaffoldState,
                    message = stringResource(id = R.string.error_unknown_text),
                    onDismissed = {}
                )
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
        // The only weighted child, so it takes all the height left after the buttons below,
        // whatever the 0.7 value.
        Box(modifier = Modifier.weight(0.7f)) {

            // START - Content
            Column(modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize()) {

                Box(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)
                ) {
                    // Turning the switch on accepts every consent, using baseline indices on
                    // generalConsents, so both lists must share length and order. Turning it off
                    // leaves the consents as they are. Example: baseline [a=false, b=true] becomes
                    // [a=true, b=true], so saving is enabled.
                    SwitchSelectAllButton(
                        value = hasChangedState,
                        onChangeSwitch = {
                            hasChangedState = !hasChangedState
                            if (hasChangedState) {
                                val map = mutableMapOf<String, Boolean>()
                                generalConsents.forEachIndexed { _, re ->
                                    if (re.isConsent.not()) {
                                        map[re.consentId] = true
                                    }
                                }
                                // Accept every consent
                                auxiliarGeneralConsents.forEachIndexed { index, _ ->
                                    generalConsents[index] = generalConsents[index]
                                        .copy(isConsent = true)
                                }
                                // Recomputed rather than set to true, so if every consent was
                                // already accepted the save button stays disabled.
                                initialHasChangedState = hasChangedConsents(
                                    generalConsents = generalConsents,
                                    auxiliarConsents = auxiliarGeneralConsents
                                )
                            }
                        }
                    )
                }
                // mandatoryFilter is false when isLoggedIn returns null. Each change looks up the
                // consent's index in the baseline, taking the last match if ids repeat, and
                // toggles the element at that index in generalConsents. An unknown id changes
                // nothing. Toggling the same consent twice restores its baseline value, so the
                // changed flag goes back to false.
                drawConsents(
                    consents = generalConsents,
                    acceptedFilter = false,
                    mandatoryFilter = hiltViewModel.isLoggedIn() ?: false,
                    onChange = { consent ->
                        var consentIndex = -1
                        auxiliarGeneralConsents.forEachIndexed { index, consents ->
                            if (consents.consentId == consent.consentId) {
                                consentIndex = index
                            }
                        }
                        if (consentIndex != -1) {
                            generalConsents[consentIndex] = generalConsents[consentIndex]
                                .copy(isConsent = !generalConsents[consentIndex].isConsent)
                        }
                        initialHasChangedState = hasChangedConsents(
                            generalConsents = generalConsents,
                            auxiliarConsents = auxiliarGeneralConsents
                        )
                    }
                )
            }
            // END - Content
        }

        // Shown only when isFanMe returns true; null hides it. The click only sets
        // showDeleteDialog, and the dialog below takes its visibility from loadingState.
        if (hiltViewModel.isFanMe() == true) {
            Box(
                modifier = Modifier
                    .background(Theme.colors.background)
                    .padding(Theme.spacing.small)
            ) {
                Button(
                    onClick = {
                        hiltViewModel.showDeleteDialog.value = true
                    },
                    modifier = Modifier
                        .padding(Theme.spacing.medium)
                        .height(48.dp)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(Theme.shapes.button.cornerRadius),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Theme.colors.button.background,
                        contentColor = Theme.colors.button.content
                    )
                ) {
                    Text(text = stringResource(id = R.string.delete_account))
                }
            }
        }

        // isLoading receives showGuestConsents, so for guests the button stays enabled even with
        // no changes.
        ButtonSaveChanges(
            isLoading = showGuestConsents,
            isChanged = initialHasChangedState,
            onClick = {
                // Saving is blocked while a required consent is not accepted
                val pendingRequired = generalConsents.firstOrNull { consent ->
                    !consent.isConsent && consent.mandatory
                }
                if (pendingRequired == null) {
                    // Both id lists come from the edited list, so every consent is sent in exactly
                    // one of them.
                    if (hiltViewModel.isFanMe() == true) {
                        hiltViewModel.putFanMeConsents(
                            getAcceptedConsentIds(generalConsents),
                            getRejectedConsentIds(generalConsents)
                        )
                    } else {
                        hiltViewModelGuest.putGuestUser(
                            getAcceptedConsentIds(generalConsents),
                            getRejectedConsentIds(generalConsents)
                        )
                    }
                } else {
                    showFullScreenAlert = true
                }
            }
        )
    }

    // The dialog's visibility follows hiltViewModel.loading, the flow behind showDeleteDialog.
    GenericAlertDialog(
        textAccept = stringResource(R.string.continue_text),
        textDismiss = stringResource(R.string.cancel_dialog),
        title = stringResource(R.string.delete_account),
        textContent = stringResource(R.string.delete_account_alert),
        visible = loadingState,
        onDismiss = hiltViewModel::onDialogDismiss,
        onConfirm = {
            if (hiltViewModel.isFanMe() == true && hiltViewModel.session.fan?.userType.equals(UserType.PROSPECTS.value, ignoreCase = true)) {
                // A fan-me user whose userType matches the prospects value, ignoring case, is not
                // deleted: the dialog closes and the edit-profile screen opens. Anyone else has
                // the account deleted.
                hiltViewModel.showDeleteDialog.value = false
                onClickToEditProfile()
            } else {
                hiltViewModel.deleteAccount()
            }
        }
    )

    // Shown when saving finds a required consent not accepted. Both buttons only hide it and leave
    // the consents unchanged.
    GenericAlertDialog(
        textAccept = stringResource(R.string.dp_button_accept),
        title = stringResource(R.string.alert_title),
        textContent = stringResource(R.string.consent_required_error),
        visible = showFullScreenAlert,
        onDismiss = { showFullScreenAlert = false },
        onConfirm = { showFullScreenAlert = false }
    )
}
