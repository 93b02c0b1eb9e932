package app.forminfo

import com.weldaria.maker.common.domain.entity.forms.Configuration
import app.page.Preset
import com.weldaria.maker.common.forms.validations.FormQuestionType
import com.weldaria.maker.common.forms.validations.InputValidationFormViewModel

// Lambda adapter for event forwarding to the view model
private class DataEnteredForwarderOne(
    private val model: InputValidationFormViewModel
) : (Int, String, FormQuestionType, Configuration?, Boolean, Preset) -> Unit {
    /**
     * Passes all six arguments to onDataEntered unchanged and in the same order, with no
     * validation or conversion here.
     */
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
