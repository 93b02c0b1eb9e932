/*
 * Renders a masked password input and a full-screen card that hosts the hidden-content warning.
 * PasswordTextField records each edit twice: once in the view model's saved state under
 * "password", with an error id attached when the text is empty, and once in the caller's
 * MutableState, which is what the field displays. Errors come from two sources, the view model's
 * passwordState and the caller's isError flag. Either one turns the border red and shows the
 * warning row. UtilsDisplayHiddenContentWarning forwards its pass state and validation model into
 * HiddenContentWarningContent.
 */
package app.fenbevik

import app.page.AccessControl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.weldaria.maker.common.R
import com.weldaria.maker.common.validations.PasswordInputValidationViewModel
import form.input.InputFormWrapper
import androidx.compose.material.MaterialTheme
import theme.colors
import theme.objectStyle
import theme.typography

/**
 * The caller owns value and must keep the same MutableState across recompositions, since the field
 * shows only value.value. isError is the caller's own flag, which selects the wrong_password
 * message.
 */
@Composable
fun PasswordTextField(
    value: MutableState<String>,
    isError: Boolean,
    viewModel: PasswordInputValidationViewModel,
) {
    // Observe password state using lifecycle-aware collection
    val uiState by viewModel.passwordState.collectAsStateWithLifecycle()

    // On each edit the handler stores the new text in savedState with password_validator_empty
    // only when that text is empty and null otherwise, so typing "a" stores a null error. Only
    // after that does it update value.
    Column(verticalArrangement = Arrangement.Top) {
        // OutlinedTextField for password input
        OutlinedTextField(
            value = value.value,
            onValueChange = { newValue ->
                viewModel.savedState["password"] = InputFormWrapper(
                    newValue,
                    if (newValue.isEmpty()) R.string.password_validator_empty else null,
                )
                value.value = newValue
            },
            modifier = Modifier.fillMaxWidth(),
            placeholder = HiddenContentWarningSingletons.hiddenPlaceholderLambda,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = colors.text.primary,
                cursorColor = colors.primary,
                focusedBorderColor = colors.primary,
                unfocusedBorderColor = colors.dimension.border(),
                errorBorderColor = MaterialTheme.colors.error,
            ),
            isError = uiState.errorId != null || isError,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            shape = RoundedCornerShape(objectStyle.corners.medium),
        )

        // Password error row
        if (uiState.errorId != null || isError) {
            // The row sits 4dp under the field, with the icon and message centred vertically.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(top = 4.dp),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_circle_warning_filled),
                    contentDescription = "password_error",
                    modifier = Modifier.padding(end = 4.dp),
                    tint = MaterialTheme.colors.error,
                )

                // isError takes precedence, so wrong_password shows even when errorId is set.
                // Otherwise the row exists only because errorId is non-null, so the !! cannot fail
                // here.
                Text(
                    text = stringResource(if (isError) R.string.wrong_password else uiState.errorId!!),
                    color = MaterialTheme.colors.error,
                    style = typography.formHelperText,
                )

            }
        }
    }

}

/**
 * model defaults to a Hilt-provided PasswordInputValidationViewModel, so callers may omit it. pass
 * and enabled are forwarded unchanged.
 */
@Composable
fun UtilsDisplayHiddenContentWarning(
    accessControl: AccessControl,
    pass: MutableState<String>,
    enabled: Boolean,
    model: PasswordInputValidationViewModel = hiltViewModel(),
    onConfirmation: () -> Unit,
) {
    // The primary colour fills the whole screen behind a Card that sizes to its content, with 16dp
    // side margins.
    Surface(modifier = Modifier.fillMaxSize(), color = colors.primary) {
        Card(
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(objectStyle.corners.medium),
            backgroundColor = colors.background,
        ) {
            // The call's result is a function, and the trailing () invokes it at once inside the
            // Card. onConfirmation is wrapped as the click handler.
            HiddenContentWarningContent(
                accessControl, pass, enabled, validationModel = model, onClick = { onConfirmation() }
            )()
        }
    }
}
