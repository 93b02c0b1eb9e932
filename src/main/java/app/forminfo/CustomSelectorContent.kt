package app.forminfo

import androidx.compose.runtime.Composable
import com.weldaria.maker.common.domain.entity.forms.Configuration
import com.weldaria.maker.common.domain.entity.forms.FormLayoutConfig
import com.weldaria.maker.common.domain.entity.forms.FormOption
import app.page.Preset
import com.weldaria.maker.common.forms.validations.FormQuestionType
import form.input.InputFormWrapper

/**
 * Forwards all eleven arguments to CustomSelector unchanged, so both keep the same parameter list
 * and meaning.
 */
@Composable
@Suppress("NAME_SHADOWING")
fun CustomSelectorContent(
    dropDownItemList: List<FormOption>,
    value: String,
    questionType: InputFormWrapper,
    onValueEntered: (Int, String, FormQuestionType, Configuration?, Boolean, Preset) -> Unit,
    questionIndex: Int,
    enabled: Boolean,
    parsedConfig: Configuration,
    parsedPreset: Preset,
    parsedWidget: FormLayoutConfig,
    required: Boolean,
    isEditable: Boolean
) {
    // Named arguments keep each value on the right parameter, since enabled, required and
    // isEditable share one type.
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
