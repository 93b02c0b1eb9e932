/*
 * Renders the body of the password-gated warning card: a centered title and subtitle from the
 * access control, a password field bound to the caller's text state, and a submit button. Because
 * textState is the caller's own MutableState, each keystroke recomposes this column and re-checks
 * whether the button is enabled, and when onClick fires the same state object still holds what was
 * typed.
 */
package app.fenbevik

import theme.defaultContentColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.page.AccessControl
import com.weldaria.maker.common.R
import com.weldaria.maker.common.validations.PasswordInputValidationViewModel
import theme.getObjectStyle
import theme.getColors
import theme.buttonContentColor
import theme.getTypography

/**
 * Content column of the warning card
 *
 * The [invoke] will render the content column of the modal.
 *
 * @property accessControl [AccessControl] object with the information on the content that is hidden
 * @property textState [MutableState] holding the text of the password field.
 * @property enabled [Boolean] flag passed to the password field.
 * @property validationModel [PasswordInputValidationViewModel] passed to the password field.
 * @property onClick [Function0] is the callback invoked when the button is pressed.
 */
internal class HiddenContentWarningContent(
    private val accessControl: AccessControl,
    private val textState: MutableState<String>,
    private val enabled: Boolean,
    private val validationModel: PasswordInputValidationViewModel,
    private val onClick: () -> Unit
) {

    @Suppress("LongMethod")
    @Composable
    operator fun invoke() {
        // Children stack vertically and are centered horizontally, and the 16 dp side padding
        // keeps the title, field and full-width button inset from the card edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty title falls back to the localized default, and stringResource runs only in
            // that case; for example "Members only" is shown as given, while "" shows the resource
            // text.
            Text(text = accessControl.accessControlTitle.ifEmpty { stringResource(id = R.string.hidden_modal_title) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 8.dp),
                color = defaultContentColor(),
                textAlign = TextAlign.Center,
                style = getTypography().title50)
            // The subtitle uses the same fallback, and the 32 dp below it separates the text from
            // the password field.
            Text(text = accessControl.accessControlSubtitle.ifEmpty { stringResource(id = R.string.hidden_modal_subtitle) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp),
                color = defaultContentColor(),
                textAlign = TextAlign.Center,
                style = getTypography().body10)
            // The enabled property is passed to the field as its isError argument, and the
            // validation model is passed through unchanged.
            PasswordTextField(
                value = textState,
                isError = enabled,
                viewModel = validationModel,
            )
            // Shape and colors are read from the current theme on each composition, so a theme
            // change restyles the button.
            val buttonShape = RoundedCornerShape(getObjectStyle().radius.medium())
            val buttonColors = ButtonDefaults.buttonColors(
                backgroundColor = getColors().chip.background,
                contentColor = buttonContentColor(),
            )
            // The button is enabled only while the shared text is non-empty. Typing "a" enables it
            // and clearing the field disables it again, so onClick cannot be triggered with an
            // empty password.
            Button(onClick = onClick,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .height(48.dp)
                    .fillMaxWidth(),
                enabled = textState.value.isNotEmpty(),
                shape = buttonShape,
                colors = buttonColors) {
                // The label sets buttonContentColor explicitly, so it matches the contentColor
                // given to the button.
                Text(text = stringResource(id = R.string.hidden_modal_button_title),
                    color = buttonContentColor(),
                    textAlign = TextAlign.Center,
                    style = getTypography().button,
                    fontWeight = FontWeight.Bold)
            }
        }
    }
}
