/*
 * Wraps CustomSelector, handing on all eleven parameters unchanged under the same names, so
 * callers get the same signature without depending on CustomSelector directly.
 */
package app.forminfo

import androidx.compose.runtime.Composable
import form.Configuration2
import form.FormLayoutConfig
import form.FormOption
import app.page.Preset
import form.input.InputType
import form.input.InputFormWrapper

@Composable
@Suppress("NAME_SHADOWING")
fun CustomSelectorContent(
    dropDownItemList: List<FormOption>,
    value: String,
    questionType: InputFormWrapper,
    onValueEntered: (Int, String, InputType, Configuration2?, Boolean, Preset) -> Unit,
    questionIndex: Int,
    enabled: Boolean,
    parsedConfig: Configuration2,
    parsedPreset: Preset,
    parsedWidget: FormLayoutConfig,
    required: Boolean,
    isEditable: Boolean
) {
    // onValueEntered is passed on as is; it is neither wrapped nor called at this level.
    CustomSelector(
            dropDownItemList = dropDownItemList,
            value = value,
            questionType = questionType,
            onValueEntered = onValueEntered,
            questionIndex = questionIndex,
            enabled = enabled,
            parsedConfig = parsedConfig,
            parsedPreset = parsedPreset,
            parsedWidget = parsedWidget,
            required = required,
            isEditable = isEditable
        )
}
