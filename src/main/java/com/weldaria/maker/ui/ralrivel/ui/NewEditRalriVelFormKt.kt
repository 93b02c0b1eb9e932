/*
 * Builds the create-or-edit form screen for a RalriVel entry. NewEditRalriVelInfo collects the
 * name, document number, number and pin wrappers, plus areInputsValid, from
 * RalriVelValidationViewModel, and seeds them once through NewEditRalriVelInfoEffect. Each field's
 * change lambda works out an error id and writes a copied wrapper into handle under "name",
 * "docnum", "num" or "pin". Those flows then feed both the field error text and the values the
 * save button sends. Save calls newRalriVel or editRalriVel and raises pendingFlow; while pending
 * is true, CheckErrorsRalriVel turns the add or edit result into a snackbar.
 */
package com.weldaria.maker.ui.ralrivel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.weldaria.maker.ui.ralrivel.ui.validations.RalriVelValidationViewModel
import theme.Theme
import com.lfp.rac.R
import app.components2.GenericAlertDialog
import common.components.snackbar.ShowSnackbarMessage
import common.components.snackbar.SnackbarType.SUCCESS
import common.components.snackbar.SnackbarType.ERROR
import app.ralrivel.compose.NewEditRalriVelFormComposables
import app.ralrivel.compose.RalriVelFieldType
import app.ralrivel.model.DeleteRalriVelResult
import form.input.InputFormWrapper
import app.pin.PinValidator
import app.result.Result
import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import app.analytics.EventBuilder
import app.config.Screen
import theme.getColors
import theme.getObjectStyle
import theme.getTypography
import kotlinx.coroutines.launch

@Composable
fun CheckErrorsRalriVel(navController: NavController, viewModel: RalriVelViewModel, scaffoldState: ScaffoldState) {

    // Success(null) is the idle value, and that branch shows nothing. A non-null Success shows the
    // success snackbar, and its trailing lambda pops the back stack. On Failure, the lambda resets
    // the state to Success(null) so the same failure is not reported again, and it clears
    // pendingFlow.
    val stateAdd = viewModel.newRalriVelState.value.newRalriVel
    when (stateAdd) {
        is Result.Success -> if (stateAdd.value != null) ShowSnackbarMessage(scaffoldState,stringResource(R.string.dp_success_add),null,SUCCESS.key){ navController.popBackStack()}
        is Result.Failure -> {
            // An empty server message falls back to the generic text. For example, a message of ""
            // shows dp_error_identification instead.
            val errorMsg = stateAdd.value.message.takeIf { it.isNotEmpty() } ?: stringResource(R.string.dp_error_identification)
            ShowSnackbarMessage(scaffoldState,errorMsg,null, ERROR.key){
                viewModel.newRalriVelState.value = RalriVelViewModel.UiNewRalriVelState(Result.Success(null))
                viewModel.pendingFlow.value = false
            }
        }
    }

    // Edit results are Boolean. Success(true) shows the success snackbar and pops back.
    // Success(false) shows the generic error and resets the state like a failure does.
    // Success(null) shows nothing.
    val stateEdit = viewModel.editRalriVelState.value.editRalriVel
    when (stateEdit) {
        is Result.Success -> stateEdit.value?.let { edited -> if (edited) ShowSnackbarMessage(scaffoldState,stringResource(R.string.dp_success_edit),null,SUCCESS.key){ navController.popBackStack()} else ShowSnackbarMessage(scaffoldState,stringResource(R.string.dp_error_identification),null,ERROR.key){ viewModel.editRalriVelState.value = RalriVelViewModel.UiEditRalriVelState(Result.Success(null)); viewModel.pendingFlow.value = false } }
        is Result.Failure -> {
            val errorMsg = stateEdit.value.message.takeIf { it.isNotEmpty() } ?: stringResource(R.string.dp_error_identification)
            ShowSnackbarMessage(scaffoldState,errorMsg,null,ERROR.key){
                viewModel.editRalriVelState.value = RalriVelViewModel.UiEditRalriVelState(Result.Success(null))
                viewModel.pendingFlow.value = false
            }
        }
    }
}

@Composable
fun CustomTextField(value: String, label: String, inputWrapper: InputFormWrapper, onValueChange: (old:String, new:String) -> Unit, isPassword: Boolean = false) {
    // The remembered text has no key, so it takes value only on first composition. From then on,
    // value stays the original prefilled string. It reaches callers as "old" on every keystroke,
    // not as the previous keystroke's text.
    var text by remember { mutableStateOf(TextFieldValue(value)) }
    // Error id -1 marks a field that has not been edited yet, and null means valid. Neither shows
    // error styling or a message.
    val isError = inputWrapper.errorId != null && inputWrapper.errorId != -1
    Column(modifier = Modifier.padding(bottom = 24.dp)) {
        OutlinedTextField(
            value = text,
            onValueChange = { newValue -> onValueChange(value, newValue.text); text = newValue },
            modifier = Modifier.height(52.dp).fillMaxWidth(),
            textStyle = getTypography().body2,
            placeholder = { Text(text = label, color = getColors().text.secondary, style = getTypography().body2) },
            isError = isError,
            visualTransformation = if (isPassword) {
                PasswordVisualTransformation()
            } else {
                VisualTransformation.None
            },
            shape = RoundedCornerShape(getObjectStyle().shape.cornerRadius),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = getColors().text.main,
                backgroundColor = getColors().background,
                focusedBorderColor = getColors().primary,
                unfocusedBorderColor = getColors().dimension.dividerColor
            )
        )
        // errorId is a string resource id, resolved below with stringResource.
        val errorId = inputWrapper.errorId
        if (errorId != null && errorId != -1) {
            Text(
                text = stringResource(errorId),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption,
                modifier = Modifier.padding(start = 16.dp)
            )
        }
    }
}

/**
 * Only opens the confirmation by setting dialogVisible. The delete itself happens in
 * DisplayDialogConfirmDeleteRalriVel.
 */
@Composable
fun DisplayButtonDeleteRalriVel(viewModel: RalriVelViewModel) {
    Divider(color = getColors().dimension.dividerColor)
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .background(color = getColors().background)
            .padding(top = 16.dp, bottom = 4.dp)
    ) {
        Button(
            onClick = {viewModel.dialogVisible.value = true},
            modifier = Modifier.padding(start = 16.dp, end = 16.dp).height(48.dp).fillMaxWidth(),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            shape = RoundedCornerShape(getObjectStyle().shape.cornerRadius),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = getColors().colors.tertiary,
                contentColor = getColors().text.main
            ),
            content = NewEditRalriVelFormComposables.deleteButtonContent
        )
    }
}

/**
 * Draws the save button and, after a save on a new entry, records an analytics event. The button
 * is enabled only when validation is true, which the caller passes from areInputsValid.
 */
@Composable
fun DisplayButtonSaveRalriVel(viewModel: RalriVelViewModel, isNew: Boolean, validation: Boolean, idRalriVel: String, nameValue: String, numValue: String, documentNumber: String, pinValue: String, telemetry: AnalyticsTracker) {
    // Set only on the new-entry path, so an edit never logs the analytics event.
    val isClickedAuxState = remember { mutableStateOf(false) }
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .background(color = getColors().background)
            .padding(top = if(isNew) 16.dp else 4.dp, bottom = 16.dp)
    ) {
        Button(
            onClick = {
                if(isNew){
                    // The argument order here is name, number, pin, document number. The edit call
                    // below also puts the id first.
                    viewModel.newRalriVel(nameValue,numValue,pinValue,documentNumber)
                    isClickedAuxState.value = true
                }else{
                    viewModel.editRalriVel(idRalriVel,nameValue,numValue,pinValue,documentNumber)
                }
                viewModel.pendingFlow.value = true
            },
            modifier = Modifier.padding(start = 16.dp, end = 16.dp).height(48.dp).fillMaxWidth(),
            enabled = validation,
            shape = RoundedCornerShape(getObjectStyle().shape.cornerRadius),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = getColors().button.background,
                contentColor = getColors().button.content,
                disabledBackgroundColor = getColors().chip.disabledBackground
            ),
            content = NewEditRalriVelFormComposables.saveButtonContent
        )
    }
    // LaunchedEffect is keyed on Unit, so the event is sent once while the flag stays true. A
    // second tap sets the flag to true again and does not resend the event.
    if (isClickedAuxState.value) {
        LaunchedEffect(Unit) {
            telemetry.trackEvent(
                passRequest = ScreenRouteResolver(Screen.NEW_DIGITAL_PASS).resolve(
                    extra1 = "category",
                    extra2 = ""
                ),
                event = EventBuilder(
                    screen = Screen.DIGITAL_PASS,
                    action = "ralrivel-ok",
                ).build()
            )
        }
    }
}

/**
 * Visibility is read from pendingDeleteState, while the dismiss and confirm callbacks write
 * dialogVisible.
 */
@Composable
fun DisplayDialogConfirmDeleteRalriVel(navController: NavController, viewModel: RalriVelViewModel, idRalriVel: String, scaffoldState: ScaffoldState){
    val context = LocalContext.current
    val pendingState = viewModel.pendingDeleteState.collectAsState()
    // This scope is tied to this composable, so the launched DeleteRalriVelCoroutine2 is cancelled
    // if the dialog leaves composition.
    val coroutineScope = rememberCoroutineScope()

    GenericAlertDialog(
        textAccept = stringResource(R.string.dp_button_accept),
        textDismiss = stringResource(R.string.cancel_dialog),
        title = stringResource(R.string.dp_alert_title_delete),
        textContent = stringResource(R.string.dp_text_dialog_delete),
        visible = pendingState.value,
        onDismiss = { viewModel.dialogVisible.value = false },
        onConfirm = {
            viewModel.deleteRalriVel(idRalriVel)
            viewModel.dialogVisible.value = false
            coroutineScope.launch {
                DeleteRalriVelCoroutine2(scaffoldState,navController,context)
            }
        }
    )
}

/**
 * Lays out the four labelled fields in a vertically scrolling column, with the pin warning card at
 * the end. The caller gives it weight(1f) so the buttons stay below it.
 */
@Composable
fun DisplayFormRalriVel(modifier: Modifier = Modifier, ralriVelValidationViewModel: RalriVelValidationViewModel, labelPlaceholderNumber: String, isNew: Boolean, nameValue: String, docNumValue: String, numValue: String, pinValue: String, nameWrapper: InputFormWrapper, docNumWrapper: InputFormWrapper, numWrapper: InputFormWrapper, pinWrapper: InputFormWrapper) {
    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Theme.colors.background)
                .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top
        ) {
            TextLabel(stringResource(R.string.dp_name_label) + " *")
            // Name rules, using the old value from CustomTextField. For example, with prefilled
            // "Ana", typing back to "Ana" gives -1, "" gives the empty error, "Al" gives the short
            // error and "Alba" gives null. For a new entry old is "", so the -1 case never fires.
            CustomTextField(value = nameValue, label = stringResource(R.string.dp_name_placeholder), inputWrapper = nameWrapper, onValueChange = { old, new ->
                val error = when {
                    old.isNotEmpty() && new.isNotEmpty() && new == old -> -1
                    new.isEmpty() -> R.string.dp_error_name_empty
                    new.length < 3 -> R.string.dp_error_name_short
                    else -> null
                }
                ralriVelValidationViewModel.handle["name"] = ralriVelValidationViewModel.nameFlow.value.copy(value = new, errorId = error)
            })
            TextLabel(stringResource(R.string.dp_dni_label) + " *")
            // Same rules as the name field, with the document-number messages. Any text of three
            // or more characters passes.
            CustomTextField(value = docNumValue, label = stringResource(R.string.dp_dni_placeholder), inputWrapper = docNumWrapper, onValueChange = { old, new ->
                val error = when {
                    old.isNotEmpty() && new.isNotEmpty() && new == old -> -1
                    new.isEmpty() -> R.string.dp_error_dni_empty
                    new.length  < 3 -> R.string.dp_error_dni_short
                    else -> null
                }
                ralriVelValidationViewModel.handle["docnum"] = ralriVelValidationViewModel.docNumberFlow.value.copy(value = new, errorId = error)
            })
            // The label and placeholder depend on viewModel.userName via
            // formatLabelPlaceholderComingFromBack. This field only checks for emptiness and has
            // no minimum length.
            TextLabel(formatLabelPlaceholderComingFromBack(true,labelPlaceholderNumber) + " *")
            CustomTextField(value = numValue, label = formatLabelPlaceholderComingFromBack(false,labelPlaceholderNumber), inputWrapper = numWrapper, onValueChange = { old, new ->
                val error = when {
                    old.isNotEmpty() && new.isNotEmpty() && new == old -> -1
                    new.isEmpty() -> R.string.dp_error_num_empty
                    else -> null
                }
                ralriVelValidationViewModel.handle["num"] = ralriVelValidationViewModel.numberFlow.value.copy(value = new, errorId = error)
            })
            // The pin is required only for a new entry. When editing, the placeholder shows
            // "******" and the pin rules are left to PinValidator.validatePin.
            TextLabel(stringResource(R.string.dp_pin_label) + " " + if (isNew) "*" else "")
            val labelPin = if(isNew) stringResource(R.string.dp_pin_placeholder) else "******"
            CustomTextField(value = pinValue, label = labelPin, inputWrapper = pinWrapper, isPassword = true, onValueChange = { old, new ->
                val error = PinValidator.validatePin(old, new, isNew)
                ralriVelValidationViewModel.handle["pin"] = ralriVelValidationViewModel.pinFlow.value.copy(value = new, errorId = error)
            })
        }
        DisplayWarningPinRalriVel()
    }
}

@Composable
fun DisplayWarningPinRalriVel() {
    Card(
        modifier = Modifier.padding(16.dp),
        shape = RoundedCornerShape(getObjectStyle().shape.cornerRadius),
        backgroundColor = getColors().colors.tertiary,
        content = NewEditRalriVelFormComposables.pinWarningContent
    )
}

/**
 * Top-level screen that ties the validation view model to the form, the save and delete buttons,
 * result snackbars and the delete dialog. validation defaults to a Hilt-provided instance.
 */
@Composable
fun NewEditRalriVelInfo(navController: NavController, viewModel: RalriVelViewModel, resultDetailRalriVel: DeleteRalriVelResult?, isNew: Boolean, idRalriVel: String, validation: RalriVelValidationViewModel = hiltViewModel(), scaffoldState: ScaffoldState, telemetry: AnalyticsTracker) {
    val nameInput by validation.nameFlow.collectAsStateWithLifecycle()
    val docNumberInput by validation.docNumberFlow.collectAsStateWithLifecycle()
    val numberInput by validation.numberFlow.collectAsStateWithLifecycle()
    val pinInput by validation.pinFlow.collectAsStateWithLifecycle()
    val inputsValid by validation.areInputsValid.collectAsStateWithLifecycle()
    val isLoadingState = viewModel.pending.collectAsState()
    // Keyed on Unit, so validation state is seeded once. A later change to resultDetailRalriVel
    // does not reseed it, and the remembered field text would not follow it either.
    LaunchedEffect(Unit) {
        // The effect object is built and then invoked at once by the trailing call.
        NewEditRalriVelInfoEffect(validation, resultDetailRalriVel, isNew)()
    }
    // Result handling is composed only while a request is pending. Outside that window, stale add
    // or edit states produce no snackbar.
    if (isLoadingState.value) CheckErrorsRalriVel(navController, viewModel, scaffoldState)
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider(color = Theme.colors.dimension.dividerColor)
        // The initial field text comes from resultDetailRalriVel, or "" when it is null. The pin
        // always starts blank, so an existing pin is never shown.
        DisplayFormRalriVel(
            modifier = Modifier.weight(1f),
            ralriVelValidationViewModel = validation,
            labelPlaceholderNumber = viewModel.userName.value,
            isNew = isNew,
            nameValue = resultDetailRalriVel?.name ?: "",
            docNumValue = resultDetailRalriVel?.documentNumber ?: "",
            numValue = resultDetailRalriVel?.number ?: "",
            pinValue = "",
            nameWrapper = nameInput,
            docNumWrapper = docNumberInput,
            numWrapper = numberInput,
            pinWrapper = pinInput
        )
        // The delete button appears only when editing.
        if(!isNew) DisplayButtonDeleteRalriVel(viewModel)
        // The saved values come from the validation flows, which the field lambdas keep up to
        // date, not from the text fields directly.
        DisplayButtonSaveRalriVel(viewModel,isNew,inputsValid,idRalriVel, nameInput.value, numberInput.value, docNumberInput.value, pinInput.value, telemetry)
    }
    // Always composed; whether it is shown is decided inside from pendingDeleteState.
    DisplayDialogConfirmDeleteRalriVel(navController,viewModel,idRalriVel,scaffoldState)
}

/**
 * Picks label or placeholder text from the number type given by the backend. A match on the
 * ID_PERSONA label gives the id strings, and a match on NUM_SOCIO gives the number strings. Any
 * other value, including "", falls back to the id strings.
 */
@Composable
fun formatLabelPlaceholderComingFromBack(isLabel: Boolean, numberLabelFromBack: String): String {
    return when(numberLabelFromBack){
        RalriVelFieldType.ID_PERSONA.label -> if(isLabel) stringResource(R.string.dp_id_label) else stringResource(R.string.dp_id_placeholder)
        RalriVelFieldType.NUM_SOCIO.label -> if(isLabel) stringResource(R.string.dp_number_label) else stringResource(R.string.dp_number_placeholder)
        else -> if(isLabel) stringResource(R.string.dp_id_label) else stringResource(R.string.dp_id_placeholder)
    }
}

@Composable
fun TextLabel(label: String) {
    Text(
        text = label,
        style = getTypography().body1,
        color = getColors().text.primary,
        modifier = Modifier.padding(start = 0.dp, bottom = 12.dp, top = 0.dp, end = 0.dp)
    )
}
