package app.forminfo

import com.weldaria.maker.common.domain.entity.forms.Configuration
import app.page.Preset
import com.weldaria.maker.common.forms.validations.FormQuestionType
import com.weldaria.maker.common.forms.validations.InputValidationFormViewModel

private class DataEnteredForwarderThree(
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
        // Positional call: every argument keeps its position, so id arrives as the first
        // onDataEntered argument.
        model.onDataEntered(id, value, inputType, config, required, preset)
    }
}
