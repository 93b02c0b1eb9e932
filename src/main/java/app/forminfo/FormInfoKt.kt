/*
 * Renders one form module as a card: an optional header image, the title and subtitle, then one
 * input per question picked by its type string, and a submit button. The input composables here
 * report each value through a callback shaped like InputValidationFormViewModel.onDataEntered,
 * passing the question's index, an InputType, the configuration, the required flag and the preset.
 * Each input also reads its own InputFormWrapper.errorId to show a message. A shared reset Boolean
 * is the key of a DisposableEffect in every input, so flipping it clears local state and reports
 * an empty value again. FormInfo re-runs initWrappers on the same key. Validation messages stay
 * hidden until the first submit tap, while server violations from violationsList appear at once.
 */
package app.forminfo

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.google.android.gms.internal.ads.h_2
import com.weldaria.maker.common.R
import com.weldaria.maker.common.forms.validations.InputValidationFormViewModel
import app.components2.HtmlText
import form.input.InputFormWrapper
import form.input.InputType
import form.FormFile
import form.FormOption
import form.FormEntry
import form.Configuration2
import form.FormLayoutConfig
import app.content.model2.DataModule
import app.page.Preset
import theme.Theme
import ui.FormColor
import java.util.Calendar
import java.util.Date

/**
 * Checkbox question shown as a row: the HTML label on the left takes the spare width through
 * weight(1f), and a SwitchForm on the right sends "true" or "false" for question `index`. Unlike
 * the other fields, it calls the view model directly instead of taking an onValueChange callback.
 */
@Composable
fun CheckField(
    inputValidationViewModel: InputValidationFormViewModel,
    question: FormEntry,
    preset: Preset,
    violation: FormLayoutConfig?,
    reset: Boolean,
    showErrors: Boolean,
    inputFormWrapper: InputFormWrapper,
    index: Int
) {
    val checkedValues = remember { mutableStateMapOf<Int, Boolean>() }
    // The FocusRequester is kept in remembered state so the same requester survives recomposition.
    // It is attached to the whole Row, so focusing it on an error moves focus to this question.
    val focusRequester = remember { mutableStateOf(FocusRequester()) }
    // Every reset stores the unchecked value again
    DisposableEffect(reset) {
        // "false" is the same string that Boolean.toString() gives in onCheckedChange, so after a
        // reset the view model holds exactly what an untouched switch would send.
        inputValidationViewModel.onDataEntered(
            index,
            "false",
            InputType.CHECKBOX,
            question.configuration,
            question.required,
            preset
        )
        // There is nothing to clean up; the effect only exists so its body runs again whenever
        // reset changes value.
        onDispose { }
    }
    Row(
        modifier = Modifier
            .focusRequester(focusRequester.value)
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        FormWebViewText(
            modifier = Modifier.weight(1f),
            html = question.label,
            style = Theme.typography.label,
            config = violation,
            onWebViewHeightChange = {}
        )
        // SwitchForm forces itself off on the same reset key, so the drawn switch and the stored
        // "false" agree after a reset. Each !! throws if formColors leaves that colour null.
        SwitchForm(
            initialValue = false,
            checkedColor = FormColor.formColors.switchSelected!!,
            uncheckedColor = FormColor.formColors.switchNotSelected!!,
            onCheckedChange = { checked ->
                checkedValues[index] = checked
                inputValidationViewModel.onDataEntered(
                    index,
                    checked.toString(),
                    InputType.CHECKBOX,
                    question.configuration,
                    question.required,
                    preset
                )
            },
            reset = reset
        )
    }
    val errorRes = inputFormWrapper.errorId
    // Both null and -1 mean no error. showErrors comes from FormInfo and becomes true only after
    // the first submit tap, so untouched fields show no message before then.
    if (errorRes != null && errorRes != -1 && showErrors) {
        // Keying on h_2.f(preset) requests focus once when the error first appears, and again only
        // if that key changes, not on every recomposition.
        LaunchedEffect(h_2.f(preset)) {
            focusRequester.value.requestFocus()
        }
        ShowBelowError(stringResource(errorRes))
    }
}

/**
 * Read-only date input: tapping it opens the platform DatePickerDialog, and the chosen date is
 * both shown in the field and reported as a day/month/year string. The keyboard is never used for
 * this field.
 */
@Composable
fun CustomDateField(
    hint: String,
    inputFormWrapper: InputFormWrapper,
    onValueChange: (Int, String, InputType, Configuration2, Boolean, Preset) -> Unit,
    id: Int,
    questionType: InputType,
    configuration: Configuration2,
    required: Boolean,
    preset: Preset,
    violation: FormLayoutConfig?,
    showErrors: Boolean,
    reset: Boolean
) {
    val text = remember { mutableStateOf(TextFieldValue("")) }
    // A reset clears the shown text and reports "" for this id, so the view model's stored value
    // matches the empty field.
    DisposableEffect(reset) {
        text.value = TextFieldValue("")
        onValueChange(id, text.value.text, questionType, configuration, required, preset)
        onDispose { }
    }
    val visualTransformation = remember { VisualTransformation.None }
    val focusRequester = remember { mutableStateOf(FocusRequester()) }
    val context = LocalContext.current
    // The dialog starts on today's date, read from a fresh Calendar on every recomposition.
    val calendar = Calendar.getInstance()
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH)
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    calendar.time = Date()
    val datePickerDialog = DatePickerDialog(
        context,
        { _, selectedYear, selectedMonth, selectedDay ->
            val date = "$selectedDay/${selectedMonth + 1}/$selectedYear"
            text.value = TextFieldValue(date)
            onValueChange(id, date, questionType, configuration, required, preset)
        },
        year,
        month,
        day
    )
    Column(modifier = Modifier.padding(bottom = 24.dp)) {
        val errorRes = inputFormWrapper.errorId
        // enabled = false stops focus and typing, and readOnly blocks editing. A tap still reaches
        // the clickable modifier, which opens the dialog. The disabled text and border colours
        // repeat the normal ones so the field does not look greyed out.
        OutlinedTextField(
            value = text.value,
            textStyle = Theme.typography.input,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = FormColor.formColors.inputBorderEditingColor!!,
                unfocusedBorderColor = FormColor.formColors.inputBorderNotEditingColor!!,
                backgroundColor = FormColor.formColors.backgroundColor!!,
                textColor = FormColor.formColors.inputValueColor!!,
                disabledTextColor = FormColor.formColors.inputValueColor!!,
                disabledBorderColor = FormColor.formColors.inputBorderNotEditingColor!!
            ),
            isError = errorRes != null && errorRes != -1 && showErrors,
            shape = RoundedCornerShape(Theme.objectStyle.shape.cornerRadius),
            modifier = Modifier
                .focusRequester(focusRequester.value)
                .height(52.dp)
                .fillMaxWidth()
                .clickable { datePickerDialog.show() },
            onValueChange = { newValue ->
                onValueChange(id, newValue.text, questionType, configuration, required, preset)
                text.value = newValue
            },
            enabled = false,
            readOnly = true,
            placeholder = {
                Text(
                    text = hint,
                    style = Theme.typography.hint,
                    color = FormColor.formColors.inputPlaceholderColor!!
                )
            },
            visualTransformation = visualTransformation
        )
        // Validation error from the view model, shown only once showErrors is true; focus moves
        // here once per value of h_2.f(preset).
        if (errorRes != null && errorRes != -1 && showErrors) {
            LaunchedEffect(h_2.f(preset)) {
                focusRequester.value.requestFocus()
            }
            ShowBelowError(stringResource(errorRes))
        }
        // A server violation is shown whatever showErrors is. Focus is requested once for each
        // distinct violation object.
        violation?.let {
            LaunchedEffect(it) {
                focusRequester.value.requestFocus()
            }
            ShowBelowError(it.message)
        }
    }
}

/**
 * Outlined text input used for text, email and phone questions. Each edit reports the new text
 * through onValueChange first and then stores it as local state. When enabled is false, the
 * background switches to the disabled input colour.
 */
@Composable
fun CustomTextField(
    hint: String,
    enabled: Boolean = true,
    inputFormWrapper: InputFormWrapper,
    onValueChange: (Int, String, InputType, Configuration2, Boolean, Preset) -> Unit,
    id: Int,
    questionType: InputType,
    configuration: Configuration2,
    required: Boolean,
    preset: Preset,
    violation: FormLayoutConfig?,
    showErrors: Boolean,
    reset: Boolean
) {
    val text = remember { mutableStateOf(TextFieldValue("")) }
    // A reset empties the field and reports "" so the view model and the screen agree.
    DisposableEffect(reset) {
        text.value = TextFieldValue("")
        onValueChange(id, text.value.text, questionType, configuration, required, preset)
        onDispose { }
    }
    val visualTransformation = remember { VisualTransformation.None }
    val focusRequester = remember { mutableStateOf(FocusRequester()) }
    // On first composition this reports the current, still empty, text for this id, so the view
    // model has a value before the user types anything.
    LaunchedEffect(Unit) {
        onValueChange(id, text.value.text, questionType, configuration, required, preset)
    }
    Column(modifier = Modifier.padding(bottom = 24.dp)) {
        val colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = FormColor.formColors.inputBorderEditingColor!!,
            unfocusedBorderColor = FormColor.formColors.inputBorderNotEditingColor!!,
            backgroundColor = if (enabled) {
                FormColor.formColors.backgroundColor!!
            } else {
                FormColor.formColors.inputBackgroundDisabledColor!!
            },
            textColor = FormColor.formColors.inputValueColor!!
        )
        // Phone questions get the phone keypad. Every type gets a Done action key on the keyboard.
        val keyboardOptions = if (questionType == InputType.PHONE) {
            KeyboardOptions.Default.copy(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done)
        } else {
            KeyboardOptions.Default.copy(imeAction = ImeAction.Done)
        }
        val errorRes = inputFormWrapper.errorId
        // configuration.multiline picks between 3 lines in a 104.dp field and 1 line in a 52.dp
        // field. The extra height leaves room for the extra lines without the field growing as
        // text is typed.
        val multiline = configuration.multiline
        OutlinedTextField(
            value = text.value,
            textStyle = Theme.typography.input,
            colors = colors,
            keyboardOptions = keyboardOptions,
            isError = errorRes != null && errorRes != -1 && showErrors,
            shape = RoundedCornerShape(Theme.objectStyle.shape.cornerRadius),
            maxLines = if (multiline) 3 else 1,
            modifier = Modifier
                .focusRequester(focusRequester.value)
                .height(if (multiline) 104.dp else 52.dp)
                .fillMaxWidth(),
            onValueChange = { newValue ->
                onValueChange(id, newValue.text, questionType, configuration, required, preset)
                text.value = newValue
            },
            enabled = enabled,
            placeholder = {
                Text(
                    text = hint,
                    style = Theme.typography.hint,
                    color = FormColor.formColors.inputPlaceholderColor!!
                )
            },
            visualTransformation = visualTransformation
        )
        if (errorRes != null && errorRes != -1 && showErrors) {
            LaunchedEffect(h_2.f(preset)) {
                focusRequester.value.requestFocus()
            }
            ShowBelowError(stringResource(errorRes))
        }
        // Server violation, shown without waiting for showErrors. Focus is requested once for each
        // new violation object.
        if (violation != null) {
            LaunchedEffect(violation) {
                focusRequester.value.requestFocus()
            }
            ShowBelowError(violation.message)
        }
    }
}

/**
 * Builds the whole form for one DataModule and owns the submit flow. It reads validity and
 * wrappers for the preset's key from the view model and hands each question its wrapper by index.
 * When the user sends a valid form, it calls onSend with the questions, the wrappers and the
 * collected files. The lint suppression is there because the first remember block is used only for
 * its side effect and returns Unit.
 */
@SuppressLint("RememberReturnType")
@Composable
fun FormInfo(
    module: DataModule,
    preset: Preset,
    onSend: (List<FormEntry>, ArrayList<InputFormWrapper>, List<FormFile>) -> Unit,
    inputValidationViewModel: InputValidationFormViewModel = hiltViewModel(),
    isLoading: Boolean,
    violationsList: List<FormLayoutConfig>,
    reset: Boolean,
    showInfo: Boolean
) {
    // Runs once on first composition
    remember {
        inputValidationViewModel.initWrappers(module.questions, preset)
    }
    // This also runs on first composition, straight after the remember block above, so initWrappers is
    // called twice then. It is called again each time reset flips.
    DisposableEffect(reset) {
        inputValidationViewModel.initWrappers(module.questions, preset)
        onDispose { }
    }
    // A single shared list that every "file" question writes into. It survives recomposition and
    // is passed to onSend with the wrappers.
    val files = remember { mutableStateListOf<FormFile>() }
    // Both lookups are null until initWrappers has filled entries for this key. The send button treats
    // a null validity as invalid, and the inputs and button are not drawn while inputForms is
    // null.
    val isFormValid = inputValidationViewModel.validityByKey[h_2.f(preset)]
    val inputForms = inputValidationViewModel.wrappersByKey[h_2.f(preset)]
    // This starts false, so validation messages stay hidden until the submit button is first
    // tapped. Nothing in this function sets it back to false.
    val showErrors = remember { mutableStateOf(false) }
    Card(
        shape = RoundedCornerShape(Theme.objectStyle.shape.cornerRadius),
        backgroundColor = FormColor.formColors.backgroundWithPadding!!,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Column {
            Row {
                // The banner is drawn only when the URL is non-empty. The 2.3333333 aspect ratio
                // is 7:3, cropped around the top centre, and the placeholder drawable is used both
                // while loading and on error.
                if (module.image.url != "") {
                    AsyncImage(
                        model = module.image.url,
                        contentDescription = "image_contact",
                        modifier = Modifier.aspectRatio(2.3333333f),
                        placeholder = painterResource(R.drawable.placeholder),
                        error = painterResource(R.drawable.placeholder),
                        alignment = Alignment.TopCenter,
                        contentScale = ContentScale.Crop
                    )
                }
            }
            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = module.title,
                    modifier = Modifier.padding(vertical = 16.dp),
                    style = Theme.typography.title,
                    color = FormColor.formColors.titleColor!!
                )
                Text(
                    text = module.subtitle,
                    modifier = Modifier.padding(vertical = 8.dp),
                    style = Theme.typography.body,
                    color = FormColor.formColors.descriptionColor!!
                )
                Spacer(modifier = Modifier.height(8.dp))
                module.questions.forEachIndexed { index, question ->
                    // Checkboxes show their label next to the switch
                    if (question.type != "checkbox") {
                        // Required questions get " * " appended to their label; for example, a
                        // required "Name" shows as "Name * ".
                        Text(
                            text = if (question.required) "${question.label} * " else question.label,
                            modifier = Modifier.padding(vertical = 8.dp),
                            style = Theme.typography.label,
                            color = FormColor.formColors.inputLabelColor!!
                        )
                    }
                    // inputForms holds one wrapper per question in question order, so it is indexed
                    // by the question's index. Violations, by contrast, are matched by
                    // question.name.
                    if (inputForms != null) {
                        // A type string with no branch draws nothing, but still uses up its index.
                        // As a result, the following questions still line up with their wrappers
                        // in inputForms.
                        when (question.type) {
                            "text" -> CustomTextField(
                                hint = question.placeholder,
                                inputFormWrapper = inputForms[index],
                                onValueChange = inputValidationViewModel::onDataEntered,
                                id = index,
                                questionType = InputType.TEXT,
                                configuration = question.configuration,
                                required = question.required,
                                preset = preset,
                                violation = InputValidationFormViewModel.findViolation(question.name, violationsList),
                                showErrors = showErrors.value,
                                reset = reset
                            )
                            "email" -> CustomTextField(
                                hint = question.placeholder,
                                inputFormWrapper = inputForms[index],
                                onValueChange = inputValidationViewModel::onDataEntered,
                                id = index,
                                questionType = InputType.EMAIL,
                                configuration = question.configuration,
                                required = question.required,
                                preset = preset,
                                violation = InputValidationFormViewModel.findViolation(question.name, violationsList),
                                showErrors = showErrors.value,
                                reset = reset
                            )
                            "phone" -> CustomTextField(
                                hint = question.placeholder,
                                inputFormWrapper = inputForms[index],
                                onValueChange = inputValidationViewModel::onDataEntered,
                                id = index,
                                questionType = InputType.PHONE,
                                configuration = question.configuration,
                                required = question.required,
                                preset = preset,
                                violation = InputValidationFormViewModel.findViolation(question.name, violationsList),
                                showErrors = showErrors.value,
                                reset = reset
                            )
                            "date" -> CustomDateField(
                                hint = question.placeholder,
                                inputFormWrapper = inputForms[index],
                                onValueChange = inputValidationViewModel::onDataEntered,
                                id = index,
                                questionType = InputType.DATE,
                                configuration = question.configuration,
                                required = question.required,
                                preset = preset,
                                violation = InputValidationFormViewModel.findViolation(question.name, violationsList),
                                showErrors = showErrors.value,
                                reset = reset
                            )
                            "checkbox" -> CheckField(
                                inputValidationViewModel,
                                question,
                                preset,
                                InputValidationFormViewModel.findViolation(question.name, violationsList),
                                reset,
                                showErrors.value,
                                inputForms[index],
                                index
                            )
                            "select" -> CustomSelector(
                                question.options,
                                question.placeholder,
                                inputForms[index],
                                inputValidationViewModel::onDataEntered,
                                index,
                                question.required,
                                question.configuration,
                                preset,
                                InputValidationFormViewModel.findViolation(question.name, violationsList),
                                showErrors.value,
                                reset
                            )
                            "file" -> AttachFiles(
                                inputValidationViewModel,
                                question,
                                inputForms[index],
                                inputValidationViewModel::onDataEntered,
                                files,
                                preset,
                                InputValidationFormViewModel.findViolation(question.name, violationsList),
                                showErrors.value,
                                reset,
                                index
                            )
                            else -> {}
                        }
                    }
                }
                // The info box and the button appear only once wrappers exist for this preset.
                // While showInfo is true, the box shows messageIfResponsesReachMax as long as that
                // text is non-empty, and the button stays disabled.
                if (inputForms != null) {
                    if (showInfo) {
                        val infoText = module.messageIfResponsesReachMax
                        if (infoText != "") {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(RoundedCornerShape(Theme.objectStyle.shape.cornerRadius))
                                    .background(Theme.colors.colors.tertiary),
                                contentAlignment = Alignment.Center
                            ) {
                                Row(
                                    modifier = Modifier
                                        .padding(vertical = 12.dp, horizontal = 12.dp)
                                        .fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Icon(
                                        imageVector = Icons.Filled.Info,
                                        contentDescription = "icon snackbar",
                                        tint = Theme.colors.borders.accent(),
                                        modifier = Modifier.padding(end = 16.dp)
                                    )
                                    // infoText is HTML; HtmlText converts it for display.
                                    HtmlText(html = infoText)
                                }
                            }
                        }
                    }
                    // A tap first sets showErrors, so even a rejected tap reveals every field's
                    // error. onSend runs only when validity is exactly true; a false or not yet
                    // computed validity only reveals the messages.
                    Button(
                        onClick = {
                            showErrors.value = true
                            if (isFormValid == true) {
                                onSend(module.questions, inputForms, files)
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp)
                            .height(48.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = FormColor.formColors.submitBackgroundColor!!,
                            disabledBackgroundColor = FormColor.formColors.submitBackgroundDisabledColor!!
                        ),
                        shape = RoundedCornerShape(Theme.objectStyle.shape.cornerRadius),
                        enabled = !isLoading && !showInfo,
                        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp)
                    ) {
                        // While loading, a spinner replaces the label; the button is also disabled
                        // then because enabled checks isLoading.
                        if (isLoading) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White)
                        } else {
                            Text(text = module.textButton)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a warning icon followed by the message in the Material error colour and caption style,
 * with a small top gap. Every field in this file uses it for both validation errors and server
 * violations.
 */
@Composable
fun ShowBelowError(text: String) {
    Row(
        modifier = Modifier.padding(top = Theme.spacings.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon size comes from the drawable itself, since no size modifier is applied.
        Image(
            painter = painterResource(R.drawable.ic_circle_warning_filled),
            contentDescription = "error"
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            color = MaterialTheme.colors.error,
            style = MaterialTheme.typography.caption
        )
    }
}

/**
 * On/off toggle drawn on a Canvas: a rounded track whose colour follows the state, and a white
 * thumb that slides between the two ends. Taps flip the state and report it through
 * onCheckedChange. The scale modifier enlarges the drawing by the given factor, 2 by default,
 * without changing the 26 by 14 dp space it takes in the layout.
 */
@Composable
fun SwitchForm(
    modifier: Modifier = Modifier,
    initialValue: Boolean = false,
    scale: Float = 2f,
    width: Dp = 26.dp,
    height: Dp = 14.dp,
    checkedColor: Color = Theme.colors.primary,
    uncheckedColor: Color = Theme.colors.chip.disabledBackground,
    gapBetweenThumbAndTrackEdge: Dp = 2.dp,
    onCheckedChange: (Boolean) -> Unit,
    reset: Boolean
) {
    // initialValue is read only on first composition. Every change of reset, including the first
    // run, forces the switch off whatever initialValue was.
    val switchON = remember { mutableStateOf(initialValue) }
    DisposableEffect(reset) {
        switchON.value = false
        onDispose { }
    }
    // With the defaults, thumbRadius = 14/2 − 2 = 5.dp, which leaves a 2.dp gap above and below
    // the thumb.
    val thumbRadius = (height / 2) - gapBetweenThumbAndTrackEdge
    // Thumb centre moves between both ends of the track
    val animatePosition = animateFloatAsState(
        targetValue = if (switchON.value) {
            // The on position is 26 − 5 − 2 = 19.dp and the off position is 5 + 2 = 7.dp, both
            // converted to pixels for the Canvas.
            with(LocalDensity.current) { (width - thumbRadius - gapBetweenThumbAndTrackEdge).toPx() }
        } else {
            with(LocalDensity.current) { (thumbRadius + gapBetweenThumbAndTrackEdge).toPx() }
        }
    )
    Canvas(
        modifier = modifier
            .padding(start = 12.dp, end = 20.dp, bottom = 24.dp)
            .size(width = width, height = height)
            .scale(scale = scale)
            .pointerInput(Unit) {
                // pointerInput(Unit) installs the tap detector once. It reads and writes switchON
                // through state, so each tap sees the current value, flips it, and then reports
                // the new value.
                detectTapGestures(
                    onTap = {
                        switchON.value = !switchON.value
                        onCheckedChange(switchON.value)
                    }
                )
            }
    ) {
        // The track fills the whole canvas. A 10.dp corner radius on a 14.dp-high track gives
        // fully rounded ends.
        drawRoundRect(
            color = if (switchON.value) checkedColor else uncheckedColor,
            cornerRadius = CornerRadius(x = 10.dp.toPx(), y = 10.dp.toPx())
        )
        // The thumb's centre is vertically fixed at half the canvas height; only x animates.
        drawCircle(
            color = Color.White,
            radius = thumbRadius.toPx(),
            center = Offset(
                x = animatePosition.value,
                y = size.height / 2
            )
        )
    }
}

/**
 * Dropdown question: the field shows the chosen option's name, but the value sent to the view
 * model is option.id. A reset clears the choice and reports "", the same value as no selection.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomSelector(
    options: List<FormOption>,
    hint: String,
    inputFormWrapper: InputFormWrapper,
    onValueChange: (Int, String, InputType, Configuration2, Boolean, Preset) -> Unit,
    id: Int,
    required: Boolean,
    configuration: Configuration2,
    preset: Preset,
    violation: FormLayoutConfig?,
    showErrors: Boolean,
    reset: Boolean
) {
    // A map keyed by id that only ever holds this field's own entry. A missing key shows as an
    // empty field.
    val selectedOptions = remember { mutableStateMapOf<Int, String>() }
    var expanded by remember { mutableStateOf(false) }
    val focusRequester = remember { mutableStateOf(FocusRequester()) }
    // Clears the displayed choice and reports an empty value so required validation sees no
    // selection after a reset.
    DisposableEffect(reset) {
        selectedOptions.clear()
        onValueChange(id, "", InputType.SELECT, configuration, required, preset)
        onDispose { }
    }
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
        modifier = Modifier.padding(bottom = 24.dp)
    ) {
        OutlinedTextField(
            value = selectedOptions[id] ?: "",
            onValueChange = { },
            readOnly = true,
            placeholder = { Text(text = hint) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester.value)
        )
        // ExposedDropdownMenu comes from the scope of ExposedDropdownMenuBox, so it is only
        // available inside this block.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            options.forEach { option ->
                DropdownMenuItem(
                    onClick = {
                        selectedOptions[id] = option.name
                        expanded = false
                        onValueChange(id, option.id, InputType.SELECT, configuration, required, preset)
                    }
                ) {
                    Text(text = option.name)
                }
            }
        }
    }
    // The error checks sit outside the dropdown box, so messages appear below the whole selector.
    val errorRes = inputFormWrapper.errorId
    // Validation error from the view model, shown only after the first submit tap. Focus is
    // requested once per value of h_2.f(preset).
    if (errorRes != null && errorRes != -1 && showErrors) {
        LaunchedEffect(h_2.f(preset)) {
            focusRequester.value.requestFocus()
        }
        ShowBelowError(stringResource(errorRes))
    }
    // Server violation, shown at once and with focus requested once for each new violation object.
    if (violation != null) {
        LaunchedEffect(violation) {
            focusRequester.value.requestFocus()
        }
        ShowBelowError(violation.message)
    }
}
