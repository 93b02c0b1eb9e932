package app.forminfo

import form.Configuration2
import app.page.Preset
import form.input.InputType
import com.weldaria.maker.common.forms.validations.InputValidationFormViewModel

/**
 * Implements the six-argument callback type itself, so an instance can be passed wherever
 * onValueEntered is expected.
 */
private class DataEnteredForwarderFour(
    private val model: InputValidationFormViewModel
) : (Int, String, InputType, Configuration2?, Boolean, Preset) -> Unit {
    @Suppress("unused")
    override fun invoke(
        id: Int,
        value: String,
        inputType: InputType,
        config: Configuration2?,
        required: Boolean,
        preset: Preset
    ) {
        // The config argument may be null and is handed to the model unchanged.
        model.onDataEntered(id, value, inputType, config, required, preset)
    }
}
