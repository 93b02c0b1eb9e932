/*
 * Wraps a Material OutlinedTextField as a single-line form input with fixed styling: typography
 * comes from LocalTypography, and the colours and the 2dp rounded shape are set here. Keyboard
 * settings are built from the caller's parameters. The caller owns the text state, passing
 * textValue in and getting each edit through onValueChange, so the field shows only what the
 * caller stores back.
 */
package app.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import signin.widget.modifierHeight
import theme.LocalTypography

@Composable
fun CustomOutlinedTextField(
    modifier: Modifier = Modifier,
    textValue: String,
    textPlaceholder: String,
    onValueChange: (String) -> Unit,
    trailingIcon: @Composable (() -> Unit)? = null,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    keyboardType: KeyboardType,
    keyboardActions: KeyboardActions,
    imeAction: ImeAction,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    errorMessage: String? = null
) {
    // fillMaxWidth is added after the caller's modifier, and that chain is then passed to
    // modifierHeight together with 52.
    val textFieldModifier = modifierHeight(52, modifier.fillMaxWidth())
    val textFieldLook = LocalTypography.current
    val textStyle = textFieldLook.formInput
    val shape = RoundedCornerShape(2.dp)
    val borderFocusedColor: Color = Color(4291413454L)
    val borderNoFocusColor: Color = Color(4282264145L)
    val borderErrorColor: Color = Color(4290333256L)
    val containerBackgroundColor: Color = Color(4281013824L)
    // Text and cursor share one colour, and the error border colour appears only while isError is
    // true.
    val textFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = Color(4294111476L),
        backgroundColor = containerBackgroundColor,
        cursorColor = Color(4294111476L),
        focusedBorderColor = borderFocusedColor,
        unfocusedBorderColor = borderNoFocusColor,
        errorBorderColor = borderErrorColor
    )

    // Because the field is singleLine, the imeAction key runs the matching keyboardActions
    // callback instead of inserting a newline.
    val keyboardOptions: KeyboardOptions = KeyboardOptions(
        capitalization = capitalization,
        keyboardType = keyboardType,
        imeAction = imeAction
    )

    // Only the presence of a message matters, so an empty string still turns the border to the
    // error colour; the message text itself is not drawn by this composable.
    val isError = errorMessage != null

    OutlinedTextField(
        value = textValue,
        onValueChange = { onValueChange(it) },
        modifier = textFieldModifier,
        textStyle = textStyle,
        placeholder = {
            Text(
                text = textPlaceholder,
                color = Color(2580137422L),
                style = LocalTypography.current.formPlaceholder
            )
        },
        trailingIcon = trailingIcon,
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = visualTransformation,
        singleLine = true,
        maxLines = 1,
        shape = shape,
        colors = textFieldColors
    )
}
