/*
 * Turns an InputValidationFormViewModel into the six-argument form callback, sending each
 * invocation to onDataEntered without changing any argument.
 */
package app.forminfo

import form.Configuration2
import app.page.Preset
import form.input.InputType
import com.weldaria.maker.common.forms.validations.InputValidationFormViewModel

private class DataEnteredForwarderThree(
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
        // The required flag and preset pass through as given, with no defaults applied.
        model.onDataEntered(id, value, inputType, config, required, preset)
    }
}
