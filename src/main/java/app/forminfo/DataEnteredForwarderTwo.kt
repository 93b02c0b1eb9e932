/*
 * Forwards each call of the six-argument form callback to the held view model's onDataEntered,
 * with all arguments passed through unchanged.
 */
package app.forminfo

import form.Configuration2
import app.page.Preset
import form.input.InputType
import com.weldaria.maker.common.forms.validations.InputValidationFormViewModel

private class DataEnteredForwarderTwo(
    private val model: InputValidationFormViewModel
) : (Int, String, InputType, Configuration2?, Boolean, Preset) -> Unit {
    override fun invoke(
        id: Int,
        value: String,
        inputType: InputType,
        config: Configuration2?,
        required: Boolean,
        preset: Preset
    ) {
        // Because the class is private, only code in this file can create instances.
        model.onDataEntered(id, value, inputType, config, required, preset)
    }
}
