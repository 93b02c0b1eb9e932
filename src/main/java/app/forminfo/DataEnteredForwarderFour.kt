package app.forminfo

import com.weldaria.maker.common.domain.entity.forms.Configuration
import app.page.Preset
import com.weldaria.maker.common.forms.validations.FormQuestionType
import com.weldaria.maker.common.forms.validations.InputValidationFormViewModel

private class DataEnteredForwarderFour(
    private val model: InputValidationFormViewModel
) : (Int, String, FormQuestionType, Configuration?, Boolean, Preset) -> Unit {
    /**
     * Overrides the function type's invoke, so calling the instance like a lambda forwards
     * straight to the view model.
     */
    @Suppress("unused")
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
