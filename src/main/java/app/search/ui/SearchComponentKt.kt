/*
 * Renders a single-line search field whose text lives in local remembered state, while the
 * injected validation view model checks each edit and publishes an optional error resource id.
 * Typing and the clear button both pass the new text to validateInput. The collected validation
 * state drives the field's error border and a caption under the field. The keyboard's search
 * action hands the text to onClickSearch only when there is no error and the text is non-empty. On
 * first composition the field requests focus if it starts empty.
 */
package app.search.ui

import theme.defaultContentColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.weldaria.maker.core.ui.search.validations.SearchValidationViewModel
import theme.colors
import theme.objectStyle
import theme.typography

@Composable
fun SearchElement(
    text: String?,
    viewModel: SearchValidationViewModel = hiltViewModel(),
    onClickSearch: (String) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Because remember has no key, the text parameter seeds the field only once and later changes
    // to it are not picked up; a null text starts the field empty.
    val value = remember { mutableStateOf(TextFieldValue(text.orEmpty())) }
    val focusRequester = remember { FocusRequester() }
    // The delegate is read again on every recomposition, so the error border, the caption and the
    // search action all use the latest validation result.
    val searchValidationState by viewModel.searchState.collectAsStateWithLifecycle()

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        OutlinedTextField(
            value = value.value,
            onValueChange =
                {
                    viewModel.validateInput(it.text)
                    value.value = it
                },
            modifier = Modifier
                .focusRequester(focusRequester),
            textStyle = typography.input,
            leadingIcon = ComposableSingletons.searchIcon,
            trailingIcon = {
                if (value.value.text.isNotEmpty()) {
                    // The button appears only while the field has text, and it resets both the
                    // field and the validated input to the empty string so the view model sees
                    // what the field shows.
                    IconButton(
                        onClick = {
                            value.value = TextFieldValue("")
                            viewModel.validateInput("")
                        },
                        content = ComposableSingletons.clearIcon
                    )
                }
            },
            isError = searchValidationState.errorId != null,
            keyboardOptions =
                KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onSearch = {
                    if (searchValidationState.errorId == null) {
                        // Both checks must pass: valid but empty text, for example right after
                        // clearing, does nothing and leaves the keyboard open.
                        if (value.value.text.isNotEmpty()) {
                            // The keyboard controller can be null, in which case the callback
                            // still runs and only the hide step is skipped.
                            keyboardController?.hide()
                            onClickSearch(value.value.text)
                        }
                    }
                }
            ),
            singleLine = true,
            shape = RoundedCornerShape(objectStyle.shapes.radius()),
            colors =
                TextFieldDefaults.outlinedTextFieldColors(
                    textColor = defaultContentColor(),
                    focusedBorderColor = colors.primary,
                    unfocusedBorderColor = colors.text.secondary,
                    cursorColor = colors.primary,
                    errorBorderColor = MaterialTheme.colors.error
                )
        )
        // A null errorId means the input is valid and no caption is shown; otherwise the id is
        // resolved as a string resource.
        searchValidationState.errorId?.let { errorId ->
            Text(
                text = stringResource(id = errorId),
                style = MaterialTheme.typography.caption,
                color = MaterialTheme.colors.error,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
    // Keyed on Unit, the effect runs once when the element enters composition, so a field seeded
    // with text such as "abc" does not take focus automatically.
    LaunchedEffect(Unit) {
        if (value.value.text.isEmpty()) {
            focusRequester.requestFocus()
        }
    }
}
