package app.forminfo

import com.weldaria.maker.common.domain.entity.forms.Configuration
import app.page.Preset
import com.weldaria.maker.common.forms.validations.FormQuestionType
import com.weldaria.maker.common.forms.validations.InputValidationFormViewModel

/**
 * Implements the onValueEntered function type, so an instance can be passed wherever that callback
 * is expected.
 */
private class DataEnteredForwarderTwo(
    private val model: InputValidationFormViewModel
) : (Int, String, FormQuestionType, Configuration?, Boolean, Preset) -> Unit {
    override fun invoke(
        id: Int,
        value: String,
        inputType: FormQuestionType,
        config: Configuration?,
        required: Boolean,
        preset: Preset
    ) {
        model.onDataEntered(id, value, inputType, config, required, preset)
    }
}
